/*
 * Maps tab: the shared tab list showing only Maps resources.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import com.lormelia.melmodmodrainbow.model.ResourceType

class MapsTabFragment : BaseTabFragment(){
    override val resourceType: ResourceType = ResourceType.Maps
}
