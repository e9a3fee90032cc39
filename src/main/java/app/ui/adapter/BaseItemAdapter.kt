package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/** The list adapter for rows that are bound as plain RecyclerView holders. */
abstract class BaseItemAdapter : RowListAdapter<RecyclerView.ViewHolder>()
