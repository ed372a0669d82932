/*
 * Shows XxtzReslut items in rows built from layout_xxzx_item, each with a title, a publish date
 * and a title color that depends on whether ydsj is set. setData swaps in the caller's list and
 * redraws every row. addData appends a page and reports only the new range. Tapping a row opens
 * XXtzShowctivity with the item as the extra data.
 */
package com.calrevex.fxry.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.activity.XXtzShowctivity
import com.calrevex.fxry.http.model.XxtzReslut

class XxtzListAdapter(val context: Context) : RecyclerView.Adapter<XxtzListAdapter.ItemViewHolder>() {

    private val mInflater :LayoutInflater
    private var array :ArrayList<XxtzReslut> = arrayListOf()
    init {
        mInflater = LayoutInflater.from(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(result: ArrayList<XxtzReslut>){
        // The caller's list is kept as is, so addData appends into that same object.
        array = result
        notifyDataSetChanged()
    }

    fun addData(result: ArrayList<XxtzReslut>?){
       if (result != null && result.size > 0){
           // Taken before addAll: with 15 rows held and 5 added, notifyItemRangeInserted(15, 5)
           // covers positions 15 to 19. Null or empty input changes nothing.
           val preSize = array.size
           array.addAll(result)
           notifyItemRangeInserted(preSize, result.size)
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = mInflater.inflate(R.layout.layout_xxzx_item,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = array.get(position)

        holder.title.text = data.title
        // The title is black when ydsj is null and color_666666 otherwise. Both branches set a
        // color because a recycled holder keeps the previous row's color.
        if (data.ydsj == null){
            holder.title.setTextColor(ContextCompat.getColor(context,com.calrevex.base.R.color.black))
        }else{
            holder.title.setTextColor(ContextCompat.getColor(context,R.color.color_666666))
        }
        holder.date.text = DateUtil.longToString(data.fbrq,"yyyy-MM-dd")

        // The title and the whole row each get a listener, and both open the same screen with the
        // same data.
        holder.title.setOnClickListener {
            val intent = Intent(context,XXtzShowctivity::class.java)
            intent.putExtra("data",data)
            context.startActivity(intent)
        }
        holder.itemView.setOnClickListener {
            val intent = Intent(context,XXtzShowctivity::class.java)
            intent.putExtra("data",data)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }

    inner class ItemViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val title: TextView = itemView.findViewById(R.id.title)
        val date: TextView = itemView.findViewById(R.id.date)
    }

}
