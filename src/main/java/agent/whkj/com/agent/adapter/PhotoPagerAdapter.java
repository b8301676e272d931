/*
 * FragmentStatePagerAdapter that creates one PhotoFragment for each URL in the list. Each fragment
 * reads its URL from its arguments and loads it with Glide into a full-size ImageView scaled to
 * fit the center. Being state-based, the pager may destroy pages far from the current one and
 * recreate them later from the saved arguments.
 */
package agent.whkj.com.agent.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per image URL.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> urls;

    public PhotoPagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time the pager asks; the URL travels in the arguments
        // Bundle, so a fragment restored by the system still knows what to load.
        return PhotoFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    public static class PhotoFragment extends Fragment {
        /**
         * A factory is used instead of a constructor argument because the framework recreates
         * fragments through the no-argument constructor and keeps only the arguments.
         */
        public static PhotoFragment newInstance(String url) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView iv = new ImageView(inflater.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide.with(this) ties the load to the fragment's lifecycle, so the request is
            // cancelled when the fragment is destroyed.
            Glide.with(this).load(getArguments().getString("url")).into(iv);
            return iv;
        }
    }
}
