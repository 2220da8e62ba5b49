/*
 * Shows a grid of signing actions whose set, column count and width depend on the signType given
 * to the constructor, and reports the tapped action's type code to a listener. The constructor
 * fills the menu list, builds the grid and its adapter, then resizes the grid and applies popup
 * settings, in that order, since each step needs the one before. Each grid cell shows the menu
 * name and an icon picked from its type. The popup grows from its bottom center when shown and
 * vanishes at once when dismissed.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.SignMenu;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class SignMenuPopup extends razerdp.basepopup.BasePopupWindow {

    private GridView menuGrid;

    /**
     * Filled once by addMenuItems and shared with the adapter; it holds type codes in display
     * order.
     */
    private List<SignMenu> menus = new ArrayList<>();

    private Context context;

    private int signType = 0;
    private OnSignMenuClickListener listener;

    public SignMenuPopup(Context context, int signType, OnSignMenuClickListener listener) {
        super(context);

        this.context = context;
        this.signType = signType;
        this.listener = listener;
        addMenuItems();
        initGridView();
        // The default 220 dp covers signType 0 and 1 with the layout's own column count; 2 narrows
        // to 160 dp with two columns and 3 to 100 dp with one. Any other value keeps 220 dp.
        int width = SizeUtils.dp2px(220);

        if (signType == 2) {
            width = SizeUtils.dp2px(160);
            menuGrid.setNumColumns(2);
        } else if (signType == 3) {
            width = SizeUtils.dp2px(100);
            menuGrid.setNumColumns(1);
        }

        // The cast requires the grid's parent in the layout to be a FrameLayout; any other parent
        // type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuGrid.getLayoutParams();
        params.width = width;
        menuGrid.setLayoutParams(params);

        setBackground(0);
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        setAllowInterceptTouchEvent(false);
    }

    /**
     * 按需添加菜单项目
     */
    private void addMenuItems() {
        // Type codes per signType: 0 yields 0,1,2,3; 1 drops 2; 2 keeps only 0 and 1; 3 keeps only
        // 2. Any other signType adds nothing, leaving an empty grid.
        switch (signType) {
            case 0:
                menus.add(new SignMenu(0, "手写签署"));
                menus.add(new SignMenu(1, "选择签名"));
                menus.add(new SignMenu(2, "选择印章"));
                menus.add(new SignMenu(3, "签章时间"));
                break;
            case 1:
                menus.add(new SignMenu(0, "手写签署"));
                menus.add(new SignMenu(1, "选择签名"));
                menus.add(new SignMenu(3, "签章时间"));
                break;
            case 2:
                menus.add(new SignMenu(0, "手写签署"));
                menus.add(new SignMenu(1, "选择签名"));
                break;
            case 3:
                menus.add(new SignMenu(2, "选择印章"));
                break;
        }
    }

    private void initGridView() {
        menuGrid = (GridView) findViewById(R.id.gv_menu);
        SignMenuAdapter adapter = new SignMenuAdapter(context, menus);
        menuGrid.setAdapter(adapter);
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener may be null; the tap still reaches dismiss().
                if (listener != null) {
                    // Sends the menu's type, not its position: with signType 3 the single cell at
                    // position 0 sends type 2.
                    listener.onMenuItemClick(view, menus.get(position).getType());
                }
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Scales both axes from 0 to full size about the horizontal center and the bottom edge, so
        // the grid grows upward from its bottom center in 200 ms, slowing at the end.
        Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        // Zero duration makes the popup disappear at once; the translation never visibly plays.
        animation.setDuration(0);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_sign_new_popwindow);
    }

    /**
     * GridView适配器
     */
    class SignMenuAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        private List<SignMenu> items;

        public SignMenuAdapter(Context context, List<SignMenu> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            SignMenuViewHolder holder = null;

            // A new cell is inflated once and its icon and name views cached in the tag; a
            // recycled cell reuses that holder.
            if (convertView == null) {
                holder = new SignMenuViewHolder();
                convertView = inflater.inflate(R.layout.layout_item_sign_new_menu, null);
                holder.iconView = convertView.findViewById(R.id.img);
                holder.nameView = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (SignMenuViewHolder) convertView.getTag();
            }

            holder.nameView.setText(items.get(position).getName());

            // Each of the four known types maps to its icon; a type outside 0 to 3 sets no icon,
            // so a recycled cell would keep its previous one.
            switch (items.get(position).getType()) {
                case 0:
                    holder.iconView.setImageResource(R.drawable.ic_sign_write);
                    break;
                case 1:
                    holder.iconView.setImageResource(R.drawable.ic_sign_selecte);
                    break;
                case 2:
                    holder.iconView.setImageResource(R.drawable.ic_sign_seal);
                    break;
                case 3:
                    holder.iconView.setImageResource(R.drawable.ic_sign_date);
                    break;
            }
            return convertView;
        }
    }

    /**
     * GridView中item的holder
     */
    class SignMenuViewHolder {
        ImageView iconView;
        TextView nameView;
    }

    /**
     * type is the SignMenu type code of the tapped cell, not its grid position.
     */
    public interface OnSignMenuClickListener {
        void onMenuItemClick(View view, int type);
    }
}
