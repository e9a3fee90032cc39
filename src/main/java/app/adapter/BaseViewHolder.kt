/*
 * Generic base for RecyclerView view holders; subclasses supply a model type and a callback type.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in T, U>(itemView: View) :
        RecyclerView.ViewHolder(itemView)
