/*
 * PagerAdapter that builds one page per item and caches each page's holder, so a page removed by
 * destroyItem is re-added with the same view instead of being inflated again. Although the class
 * is generic, instantiateItem and ItemHolder cast to the image-type subclasses. The adapter must
 * therefore be an ImageTypesPagerAdapter, every holder an ImageTypesHolder, and every item a
 * DotsViewPagerDataBean. Each holder resolves its child views through findView and keeps them in a
 * SparseArray keyed by id. notifyDataSetChanged drops the holder cache so that changed items are
 * bound again.
 */
package app.ui.dots;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ImageTypesClickListener;
import app.ui.ImageTypesHolder;
import app.ui.ImageTypesPagerAdapter;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.activity.vo.viewpager.DotsViewPagerDataBean;

import java.util.List;

public abstract class DotsPagerAdapter<T> extends androidx.viewpager.widget.PagerAdapter {
    /**
     * getCount reads its size on each call and instantiateItem indexes it by position, so position
     * must be below items.size().
     */
    public List<T> items;
    /**
     * Holder keys are (position + 10) * 2, so position 3 is stored under key 26; notifyDataSetChanged() empties this
     * cache.
     */
    public SparseArray<ItemHolder<T>> holders;

    public DotsPagerAdapter(List<T> items) {
        this.items = items;
        holders = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public interface PageChangeListener {
        void onPageChanged(int position, View page);
    }

    /**
     * The constructor casts this to ImageTypesHolder, so creating any other subclass throws
     * ClassCastException.
     */
    public abstract class ItemHolder<D> {
        public View itemView;
        public SparseArray<View> views;

        public ItemHolder(View itemView) {
            this.itemView = itemView;
            itemView.getContext();
            this.views = new SparseArray<>();
            // every holder is an image-type page: bind its child views here
            ImageTypesHolder holder = (ImageTypesHolder) this;
            holder.imageView = (ImageView) holder.findView(R.id.img_subscribe_four_age_num);
            holder.titleView = (TextView) holder.findView(R.id.tv_wings);
            holder.subtitleView = (TextView) holder.findView(R.id.tv_apr_20_may_20);
        }

        /**
         * The first request for an id searches itemView and stores the result. Later calls return
         * the stored view without another search.
         */
        public View findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = this.itemView.findViewById(id);
                views.append(id, view);
            }

            return view;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // After this, the next instantiateItem(container, position) call inflates and binds new pages from
        // items.
        holders.clear();
        super.notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int key = (position + 10) * 2;
        // On a cache hit the page is not bound again, so an item changed in place stays stale
        // until notifyDataSetChanged.
        DotsPagerAdapter.ItemHolder holder = holders.get(key);
        if (holder == null) {
            ImageTypesPagerAdapter adapter = (ImageTypesPagerAdapter) this;
            ImageTypesHolder typesHolder = new ImageTypesHolder(adapter,
                    LayoutInflater.from(container.getContext()).inflate(R.layout.magicfx_list_item_images_types, null));
            // Binds the icon, name and date range from the bean at this position.
            DotsViewPagerDataBean bean = (DotsViewPagerDataBean) items.get(position);
            typesHolder.imageView.setImageResource(bean.getIconRes());
            typesHolder.titleView.setText(bean.getName());
            typesHolder.subtitleView.setText(bean.getDateRange());
            // The click listener keeps the holder and the position captured when the page was
            // inflated.
            typesHolder.imageView.setOnClickListener(new ImageTypesClickListener(typesHolder, position));
            ((SparseArray) holders).put(key, typesHolder);
            holder = typesHolder;
        }

        View view = holder.itemView;
        // A cached view must already have been removed by destroyItem(container, position, object), because
        // adding a view that still has a parent throws.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. Its holder stays in holders, so the next instantiateItem at this
        // position can reuse it.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }
}
