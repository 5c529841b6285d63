// Stand-in for the Play in-app review service (a store service, not rebuilt here): no store is
// reachable, so every review request fails and its listeners are told so.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
