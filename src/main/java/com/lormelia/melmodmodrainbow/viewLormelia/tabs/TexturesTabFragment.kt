/*
 * Textures tab: the shared tab list showing only Textures resources.
 */
package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import com.lormelia.melmodmodrainbow.model.ResourceType

class TexturesTabFragment : BaseTabFragment() {
    override val resourceType: ResourceType = ResourceType.Textures
}
