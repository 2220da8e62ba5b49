/*
 * Callback for row clicks; it receives the clicked item view and its adapter position.
 */
package cn.com.elromex.view.stickytitlerecyclerview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
