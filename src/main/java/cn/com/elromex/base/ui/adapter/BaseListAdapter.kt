/*
 * Abstract RecyclerView adapter base that gives subclasses a LayoutInflater from the context; T
 * must be non-null.
 */
package cn.com.elromex.base.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T : Any>(context: Context)
    : RecyclerView.Adapter<VH>(){
    val inflater : LayoutInflater = LayoutInflater.from(context)
}
