/*
 * Shows a list of menu rows inside a popup whose arrow image sits either above or below the list.
 * The constructor stores the menu list, arrow side and listener, then wires the views, so those
 * fields must be set first. Tapping a row passes that row's status value, not its position, to the
 * listener and then closes the popup. Opening grows the panel from its top-right corner while
 * fading in. Closing runs the same scale in reverse with a fade out.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.MenuBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description
 * 一个带着三角形的菜单列表，三角形在上方或下方
 */
public class ListMenuPopup extends BasePopupWindow {

    private Context context;
    private List<MenuBean> menus;
    private boolean arrowBottom;

    private ImageView topImage;
    private ImageView bottomImage;
    private ListView listView;

    private OnMenuItemClickListener listener;

    public ListMenuPopup(Context context, boolean arrowBottom, List<MenuBean> menus, OnMenuItemClickListener listener) {
        super(context);
        this.menus = menus;
        this.context = context;
        this.arrowBottom = arrowBottom;
        this.listener = listener;

        // initViews reads menus, context, arrowBottom and listener, so the assignments above have
        // to come first.
        initViews();
        setBackground(0);
        setAllowDismissWhenTouchOutside(true);
        // The popup gravity follows the arrow side: a bottom arrow pairs with TOP and a top arrow
        // with BOTTOM, both aligned LEFT.
        if (arrowBottom) setPopupGravity(Gravity.TOP | Gravity.LEFT);
        else setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
        setAllowInterceptTouchEvent(false);
    }

    private void initViews() {
        topImage = (ImageView) findViewById(R.id.img_top);
        bottomImage = (ImageView) findViewById(R.id.img_bottom);
        // Exactly one arrow image stays visible, and GONE keeps the hidden one from taking any
        // space in the layout.
        if (arrowBottom) {
            topImage.setVisibility(View.GONE);
            bottomImage.setVisibility(View.VISIBLE);
        } else {
            topImage.setVisibility(View.VISIBLE);
            bottomImage.setVisibility(View.GONE);
        }
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new MenuAdapter(context, menus));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The status comes from the MenuBean at the tapped position, so tapping the third
                // row sends menus.get(2).getStatus(). The listener is called without a null check,
                // so the constructor has to receive one.
                listener.onItemSelected(view, menus.get(position).getStatus());
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Scales from 0 to 1 on both axes around the pivot (1, 0) relative to the popup itself,
        // which is its top-right corner.
        animationSet.addAnimation(getScaleAnimation(0F, 1f, 0F, 1f, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F));
        animationSet.addAnimation(getDefaultAlphaAnimation());
        return animationSet;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Mirrors the show animation by scaling from 1 to 0 around the same top-right pivot while
        // fading out.
        animationSet.addAnimation(getScaleAnimation(1f, 0F, 1f, 0F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F));
        animationSet.addAnimation(getDefaultAlphaAnimation(false));
        return animationSet;
    }

    /**
     * Builds a vertical slide measured in fractions of the view's own height over 300 ms. For
     * example, (1, 0) moves the view from one full height below into place. X stays at 0, so there
     * is no sideways movement.
     */
    public Animation createTranslateAnimation(float fromYDelta, float toYDelta) {
        Animation rotateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        return rotateAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_menu_popwindow);
    }

    /**
     * Works on the same list object the popup holds, so row positions line up with menus in the
     * click handler.
     */
    class MenuAdapter extends BaseAdapter {

        private List<MenuBean> items;
        private LayoutInflater inflater;

        public MenuAdapter(Context context, List<MenuBean> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MenuItemHolder holder;
            View view;
            // A recycled row keeps its holder in the view tag, and a fresh row is inflated only
            // when there is nothing to reuse.
            if (convertView == null) {
                holder = new MenuItemHolder();
                view = inflater.inflate(R.layout.list_item_icon_text, null);
                holder.icon = view.findViewById(R.id.img_icon);
                holder.label = view.findViewById(R.id.tv_action);
                view.setTag(holder);
            } else {

                holder = (MenuItemHolder) convertView.getTag();
                view = convertView;
            }
            // Icon and label are both set on every bind, so a reused row never shows the previous
            // item's values.
            holder.icon.setImageResource(items.get(position).getIcon());
            holder.label.setText(items.get(position).getDesc());
            return view;
        }
    }

    class MenuItemHolder {
        ImageView icon;
        TextView label;
    }

    /**
     * status is the getStatus() value of the chosen MenuBean.
     */
    public interface OnMenuItemClickListener {
        void onItemSelected(View view, int status);
    }
}
