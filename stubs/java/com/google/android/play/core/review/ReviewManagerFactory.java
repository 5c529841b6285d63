// Stand-in for the Play in-app review service (a store service, not rebuilt here): no store is
// reachable, so every review request fails and its listeners are told so.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Task.failed(new IllegalStateException("no store service on this device"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.failed(new IllegalStateException("no store service on this device"));
            }
        };
    }
}
