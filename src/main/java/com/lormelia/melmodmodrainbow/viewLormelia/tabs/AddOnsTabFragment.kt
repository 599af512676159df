package com.lormelia.melmodmodrainbow.viewLormelia.tabs

import com.lormelia.melmodmodrainbow.model.ResourceType

class AddOnsTabFragment : BaseTabFragment() {
    /**
     * Tab listing ResourceType.AddOns; all behaviour comes from BaseTabFragment.
     */
    override val resourceType: ResourceType = ResourceType.AddOns
}
