/*
 * Shows a scrolling list of ZdywBfxx records, and each row takes one of three layouts chosen from
 * the record's fields. setData replaces the whole list and redraws it, while addData appends a
 * page and announces only the new positions. A record with a non-empty Bfqk shows that text and
 * its Bfrq date. Otherwise a non-zero Sfbh shows Bhly and the Jarq date. Any other record shows
 * only its Djrq date and wires its edit and delete buttons back to the owning YcbfFragment.
 */
package com.calrevex.fxry.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.fragment.YcbfFragment
import com.calrevex.fxry.http.model.ZdywBfxx

/**
 * The fragment is kept only to receive the del and edit callbacks that rows fire, and the context
 * is used only to build the inflater.
 */
class YcbfListAdapter(val context: Context, private var fragment: YcbfFragment) : RecyclerView.Adapter<YcbfListAdapter.ItemViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private var array = ArrayList<ZdywBfxx>()

    /**
     * The adapter keeps the caller's list object itself, not a copy, so later addData calls append
     * into that same list; notifyDataSetChanged rebinds every visible row.
     */
    fun setData(result: ArrayList<ZdywBfxx>) {
        array = result
        notifyDataSetChanged()
    }

    /**
     * Null or empty input does nothing. For example, with 10 rows held and 5 added, preSize is 10
     * and positions 10 to 14 are announced as inserted, so existing rows are not rebound.
     */
    fun addData(result: ArrayList<ZdywBfxx>?) {
        if (result != null && result.size > 0) {
            val preSize = array.size
            array.addAll(result)
            notifyItemRangeInserted(preSize, result.size)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        return ItemViewHolder(mInflater.inflate(R.layout.layout_ycbf_item, parent,false))
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val zdywBfxx = array.get(position)
        holder.sqbflx.setText(zdywBfxx.getSqbflx())
        holder.nr.setText(zdywBfxx.getKnms())
        // The branches are checked in order, so a non-empty Bfqk wins even when Sfbh is also set;
        // a null or zero Sfbh with empty Bfqk falls through to the last branch.
        if (zdywBfxx.getBfqk() != null && zdywBfxx.getBfqk().isNotEmpty()) { //已回复
            holder.sfhf.setText("已回复")
            holder.sfhf.setTextColor(Color.parseColor("#FF0000"))
            holder.hfnrContent.visibility = View.VISIBLE
            holder.hfsjLayout.visibility = View.VISIBLE
            holder.sqsjLayout.visibility = View.GONE
            holder.hfnr.setText("回复：" + zdywBfxx.getBfqk())
            // Both dates come from DateUtil.longToString with pattern yyyy-MM-dd, taking Djrq here
            // and Bfrq for the second line.
            holder.whSqrq.setText("申请时间：" + DateUtil.longToString(zdywBfxx.getDjrq(), "yyyy-MM-dd"))
            holder.yhSqrq.setText("回复时间：" + DateUtil.longToString(zdywBfxx.getBfrq(), "yyyy-MM-dd"))
        } else if (zdywBfxx.getSfbh() != null && zdywBfxx.getSfbh() != 0) { //驳回
            holder.sfhf.setText("驳回")
            holder.sfhf.setTextColor( Color.parseColor("#ff0000"))
            holder.hfnrContent.visibility = View.VISIBLE
            holder.hfsjLayout.visibility = View.VISIBLE
            holder.sqsjLayout.visibility = View.GONE
            holder.hfnr.setText("回复：" + zdywBfxx.getBhly())
            holder.whSqrq.setText("申请时间：" + DateUtil.longToString(zdywBfxx.getDjrq(), "yyyy-MM-dd"))
            holder.yhSqrq.setText("回复时间：" + DateUtil.longToString(zdywBfxx.getJarq(), "yyyy-MM-dd"))
        } else {
            holder.sfhf.setText("未回复")
            holder.sfhf.setTextColor(Color.parseColor("#0000FF"))
            // Every branch sets all three visibilities because holders are recycled, and a row
            // would otherwise keep the layout of the record it showed before.
            holder.hfnrContent.visibility = View.GONE
            holder.hfsjLayout.visibility = View.GONE
            holder.sqsjLayout.visibility = View.VISIBLE
            holder.whSqrq.setText("申请时间：" + DateUtil.longToString(zdywBfxx.getDjrq(), "yyyy-MM-dd"))
            // Listeners are attached only in this branch. Both pass the record's number, and edit
            // also passes Lxdh, Sqbflx and Knms to the fragment.
            holder.delBtn.setOnClickListener(View.OnClickListener {
                fragment.del(zdywBfxx.getNumber())
            })
            holder.editBtn.setOnClickListener(View.OnClickListener {
                fragment.edit(zdywBfxx.getNumber(), zdywBfxx.getLxdh(), zdywBfxx.getSqbflx(), zdywBfxx.getKnms())
            })
        }
    }


    /**
     * The holder looks up each child view once per inflated row, so binding does no findViewById
     * calls.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sqbflx: TextView = itemView.findViewById(R.id.sqbflx)
        val sfhf : TextView = itemView.findViewById(R.id.sfhf)
        val nr: TextView = itemView.findViewById(R.id.nr)
        val hfnrContent: LinearLayout = itemView.findViewById(R.id.hfnr_content)
        val hfnr: TextView = itemView.findViewById(R.id.hfnr)
        val hfsjLayout: LinearLayout = itemView.findViewById(R.id.hfsj_layout)
        val yhSqrq: TextView = itemView.findViewById(R.id.yh_sqrq)
        val sqsjLayout: LinearLayout = itemView.findViewById(R.id.sqsj_layout)
        val whSqrq: TextView = itemView.findViewById(R.id.wh_sqrq)
        val editBtn: TextView = itemView.findViewById(R.id.edit_btn)
        val delBtn: TextView = itemView.findViewById(R.id.del_btn)
    }
}
