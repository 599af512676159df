// Stand-in for paging's PagingSource under its renamed name i1: it is the real PagingSource, so the real PagingDataAdapter pages it.
package androidx.paging

abstract class i1<Key : Any, Value : Any> : PagingSource<Key, Value>()
