// Stand-in for paging's PagingConfig under its renamed name a1: the real PagingConfig, so the real paging constructs PagingState.
package androidx.paging

typealias a1 = PagingConfig
