/*
 * Skins tab: the shared tab list showing only Skins resources.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import com.lormelia.melmodmodrainbow.model.ResourceType

class SkinsTabFragment : BaseTabFragment() {
    override val resourceType: ResourceType = ResourceType.Skins
}
