/*
 * Abstract RecyclerView adapter base that gives subclasses a LayoutInflater built from the
 * constructor's context; T is declared contravariant.
 */
package cn.com.elromex.base.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

abstract class BaseAdapter<VH : RecyclerView.ViewHolder, in T>(context: Context) :
        RecyclerView.Adapter<VH>(){
    val inflater : LayoutInflater = LayoutInflater.from(context)
}
