/*
 * Shows suggested categories as an image carousel and opens a category's product list when an
 * image is tapped. onCreate ties the fragment to its host activity and creates the repository, and
 * onCreateView inflates the binding and starts the fetch through refresh. On success the
 * categories list is rebuilt, image URLs are copied into images by index, and the carousel page
 * count is set. Because of this, each carousel position reads the image and the category at the
 * same index. Fetch errors go to the host's onError.
 */
package app.torralin.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.databinding.FragmentInfoBinding;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment {
    private IFragmentListener fragmentListener;
    private ProductRepository productRepository;
    private List<Category> categories;
    private FragmentInfoBinding binding;


    CarouselView carouselView;
    private String[] images;

    public static InfoFragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInfoBinding.inflate(inflater);

        View rootView = binding.getRoot();
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        productRepository = new ProductRepository();
        // The host activity must implement IFragmentListener; otherwise this cast throws
        // ClassCastException when the fragment is created.
        fragmentListener = (IFragmentListener) getActivity();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        refresh();
    }

    private IHttpCallback<List<Category>> loadFirstCallBack = new IHttpCallback<List<Category>>() {
        @Override
        public void onSuccess(List<Category> response) {
            // Each successful response replaces the list instead of appending to it, so a repeated
            // refresh does not duplicate categories.
            categories = new ArrayList<>();
            keepItem(response);
        }

        @Override
        public void onError(String message) {
            fragmentListener.onError(message);
        }
    };


    private void getSuggestCategories(IHttpCallback<List<Category>> callback) {
        productRepository.getSuggestCategoryList(callback);
    }

    private void keepItem(List<Category> resp) {
        if (resp != null) {
            for (Category item : resp) {
                categories.add(item);
            }
        }
        setImage();
    }

    private void setImage() {
        // With an empty or null response the carousel is left as it was, and images keeps its
        // previous contents.
        if (categories.size() > 0) {
            images = new String[categories.size()];
            for (int x = 0; x < categories.size(); x++) {
                // images and categories share indices, so carousel position 2 shows the third
                // category's image, and a tap there opens that same category.
                images[x] = categories.get(x).getImage();
                binding.carouselView.setImageListener(imageListener);
                binding.carouselView.setImageClickListener(new ImageClickListener() {
                    @Override
                    public void onClick(int position) {
                        openCategory(categories.get(position));
                    }
                });

                binding.carouselView.setPageCount(categories.size());
            }

        }
    }

    private void openCategory(Category category) {
        // Pushes a product list for the tapped category through the host's navigation.
        fragmentListener.goNextFragment(ProductFragment.newInstance(category.getId(), true));
    }


    public void refresh() {
        getSuggestCategories(loadFirstCallBack);
    }

    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The carousel calls this for each page, and position stays below the page count set
            // in setImage, so it indexes images directly.
            Util.loadImage(getContext(), images[position], imageView);
        }
    };
}
