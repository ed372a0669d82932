/*
 * Wraps an inflated or existing progress layout so callers reach its image and message views as
 * fields without looking them up. The inflate methods create the layout and pass its root to bind,
 * which looks up both child views once and throws if either is absent.
 */
package com.calrevex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.base.R;

public final class BaseProgressViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView progressView;

    @NonNull
    public final TextView tvMessage;

    private BaseProgressViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView progressView,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added by hand afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.base_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseProgressViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing one
        int id;
        // Either missing view breaks out of this labeled block to the error path; only the success
        // case returns from inside it.
        missingId:
        {
            id = R.id.progress_view;
            ImageView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new BaseProgressViewBinding((FrameLayout) rootView, progressView, tvMessage);
        }
        // The numeric id is turned into its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
