/*
 * Finishes a Play review request: on success, the ReviewInfo from the task goes to the activity's
 * review manager, which starts the flow on that activity.
 */
package callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.ellevo.urdu.ui.activities.MainActivity

/**
 * Receives the requested review flow and launches it on the activity. A failed request shows
 * nothing.
 */
class ReviewListener(private val activity: MainActivity) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // Reading the result of a failed task throws, so it is read only here.
        if (task.isSuccessful) {
            activity.reviewManager.launchReviewFlow(activity, task.result)
        }
    }
}
