package androidx.paging

/**
 * A snapshot of the paging state.
 *
 * @param pages The list of loaded pages.
 * @param anchorPosition The anchor position, or null.
 * @param config The [PagingConfig] configuration.
 * @param leadingPlaceholderCount The leading placeholder count.
 */
public class PagingState<Key : Any, Value : Any>
/** @suppress */
constructor(
  val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
  val anchorPosition: Int?,
  val config: PagingConfig,
  val leadingPlaceholderCount: Int,
) {
  /**
   * Two states are equal only when all four fields are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other is PagingState<*, *>) {
      if (pages == other.pages &&
        anchorPosition == other.anchorPosition &&
        config == other.config &&
        leadingPlaceholderCount == other.leadingPlaceholderCount
      ) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    // A null anchorPosition counts as 0; equal states hash alike because the same four fields are
    // summed.
    val hashCode = pages.hashCode() + (anchorPosition?.hashCode() ?: 0)
    return config.hashCode() + hashCode + leadingPlaceholderCount
  }

  override fun toString(): String {
    return "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
      "leadingPlaceholderCount=$leadingPlaceholderCount)"
  }
}
