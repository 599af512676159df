package com.lormelia.melmodmodrainbow.model

/** One row of tbl_resource, as the content server sends it. */
data class Resource(
    val images: List<String>,
    val updatedAt: String?,
    val userId: Int,
    val rewarded: Boolean,
    val name: String?,
    val files: List<String>,
    val createdAt: String?,
    val id: Int,
    val category: String?,
    val version: String?,
    val desc: String?,
    val deletedAt: String?,
    val apkId: Int,
) {
    /** A new resource starts neither downloaded nor unlocked. */
    fun toResourceProperties() = ResourceProperties(id, category, rewarded, false, false)
}

/** One row of resource_properties: the per-resource flags. */
data class ResourceProperties(
    val resourceId: Int,
    val category: String?,
    val rewarded: Boolean,
    val downloaded: Boolean,
    val unlocked: Boolean,
)

/** A resource joined with its flags, as the lists page it. */
data class RawResourceDto(
    val images: List<String>,
    val updatedAt: String?,
    val userId: Int,
    val rewarded: Boolean,
    val name: String?,
    val files: List<String>,
    val createdAt: String?,
    val id: Int,
    val category: String?,
    val version: String?,
    val desc: String?,
    val downloaded: Boolean,
    val unlocked: Boolean,
) {
    fun toListDto() = ListDto(id)
}

/** The selected list item that the view model keeps while an ad or dialog is shown. */
data class ListDto(val id: Int)

/** The tabs' resource types; [category] is the value in tbl_resource.category and the server's parameter. */
enum class ResourceType(val category: String) {
    Maps("Maps"), Skins("Skins"), AddOns("Add-ons"), Textures("Textures")
}

/** The server's sort orders; [value] is the query parameter. */
enum class SortParameter(val value: String) {
    DOWNLOADS("downloads")
}
