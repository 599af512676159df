// Stand-in for paging's PageFetcher (renamed g0): its refresh-event bus d, on which i0/j0 send.
package androidx.paging

class g0 {
    @JvmField val d = i()
}
