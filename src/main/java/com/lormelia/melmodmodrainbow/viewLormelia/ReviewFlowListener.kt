package com.lormelia.melmodmodrainbow.viewLormelia

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.e
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Launches the review flow once the review request succeeds; a failed request shows nothing.
 */
class ReviewFlowListener(private val reviewManager: e, private val context: Context) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(context as Activity, task.result)
        }
    }
}
