/*
 * Shows FlyzScfwzxdjlog records in rows built from layout_fysq_item, each with its zxsxlxzx text,
 * a submission date and a replied or not-replied status. setData replaces the backing list and
 * redraws every row, while addData appends a page and reports only the new positions;
 * onBindViewHolder reads from the same list that getItemCount sizes.
 */
package com.calrevex.fxry.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.http.model.FlyzScfwzxdjlog

class FysqListAdapter(val context: Context) : RecyclerView.Adapter<FysqListAdapter.ItemViewHolder>() {

    private val mInflater :LayoutInflater
    private var array :ArrayList<FlyzScfwzxdjlog> = arrayListOf()
    init {
        mInflater = LayoutInflater.from(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(result: ArrayList<FlyzScfwzxdjlog>){
        // Keeps the caller's list itself, not a copy, so later addData calls append into that same
        // list object.
        array = result
        notifyDataSetChanged()
    }

    fun addData(result: ArrayList<FlyzScfwzxdjlog>?){
       if (result != null && result.size > 0){
           // Read before addAll so it marks where the new rows start: with 10 rows held and 5
           // added, positions 10 to 14 are reported as inserted.
           val preSize = array.size
           array.addAll(result)
           notifyItemRangeInserted(preSize, result.size)
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = mInflater.inflate(R.layout.layout_fysq_item,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = array.get(position)
        holder.nr.text = data.zxsxlxzx
        holder.time.text = "提交日期："+DateUtil.longToString(data.djrq,"yyyy-MM-dd")

        // A null jdrq means not replied. Both branches set the status text and the reply block's
        // visibility because a recycled holder keeps whatever the previous row set.
        if (data.jdrq ==null){
            holder.sfhf.text = "未回复"
            holder.hfnrContent.visibility = View.GONE
        }else{
            holder.sfhf.text = "已回复"
            holder.hfnrContent.visibility = View.VISIBLE
            holder.hfnr.text = "回复："+data.dfyj
        }


    }

    override fun getItemCount(): Int {
        return array.size
    }

    inner class ItemViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val time: TextView = itemView.findViewById(R.id.time)
        val sfhf: TextView = itemView.findViewById(R.id.sfhf)
        val nr: TextView = itemView.findViewById(R.id.nr)
        val hfnrContent : LinearLayout = itemView.findViewById(R.id.hfnr_content)
        val hfnr: TextView = itemView.findViewById(R.id.hfnr)
    }

}
