/*
 * Shows one chat image full screen, using the URL passed in the launching intent. onCreate binds
 * the layout and then calls loadImage. loadImage shows an error icon when there is no URL.
 * Otherwise it starts a Glide request into the zoomable view, with a progress bar that is visible
 * from the start of the request until Glide reports success or failure.
 */
package app.torralin.Activity.Qb;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.torralin.R;
import app.torralin.Service.Quickblox.utils.QbConsts;
import app.torralin.databinding.ActivityQbchatAttachmentImageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

public class QbChatAttachmentImageActivity extends QbBaseActivity {
    /**
     * Intent extra key for the image URL that loadImage reads as a String.
     */
    public static final String EXTRA_URL = "url";

    private ActivityQbchatAttachmentImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before loadImage runs, because loadImage writes straight to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qbchat_attachment_image);
        loadImage();
    }

    @Override
    protected View getSnackbarAnchorView() {
        // Gives the root layout as the view that snackbars attach to.
        return _findViewById(R.id.layout_root);
    }

    private void loadImage() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Both a null and an empty URL take this branch, so no request is started and the progress
        // bar is never made visible.
        if (TextUtils.isEmpty(url)) {
            binding.imageFullView.setImageResource(R.drawable.ic_error_white);
        } else {
            // if it is PhotoView - setup max scale factor
            if (binding.imageFullView instanceof PhotoView) {
                PhotoView photoView = (PhotoView) binding.imageFullView;
                // Lets the user zoom to at most 4.75 times the fitted size; the instanceof check
                // keeps this from failing if the layout uses a plain image view.
                photoView.setMaximumScale(4.75f);
            }
            // Made visible before the request starts; both listener callbacks hide it again, so it
            // goes away on success and on failure alike.
            binding.progressBarShowImage.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            e.printStackTrace();
                            binding.progressBarShowImage.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its default failure
                            // handling, which puts the error drawable set below into the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            binding.progressBarShowImage.setVisibility(View.GONE);
                            // Returning false leaves it to Glide to put the loaded drawable into
                            // the target view.
                            return false;
                        }
                    })
                    .error(R.drawable.ic_error_white)
                    .dontTransform()
                    .override(QbConsts.PREFERRED_IMAGE_SIZE_FULL, QbConsts.PREFERRED_IMAGE_SIZE_FULL)
                    .into(binding.imageFullView);
        }
    }
}
