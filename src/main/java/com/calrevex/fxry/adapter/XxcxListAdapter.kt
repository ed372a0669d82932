/*
 * Lists one of three record kinds in rows built from layout_xxcx_item, picked by the type given at
 * construction: 1 for GJiaoyuxx, 2 for GShequfwxx, 3 for GRcbgxx. Each kind has its own backing
 * list, with a set method that swaps the list and redraws all rows and an add method that appends
 * a page and reports only the inserted range. getItemCount and onBindViewHolder branch on the same
 * type, so rows are read from the list that was counted. Tapping a row opens that kind's detail
 * screen with the record passed under the extra key data.
 */
package com.calrevex.fxry.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.activity.GyhdShowActivity
import com.calrevex.fxry.activity.JyxxShowActivity
import com.calrevex.fxry.activity.SxhbShowActivity
import com.calrevex.fxry.http.model.GJiaoyuxx
import com.calrevex.fxry.http.model.GRcbgxx
import com.calrevex.fxry.http.model.GShequfwxx

class XxcxListAdapter(val context: Context, val type: Int) : RecyclerView.Adapter<XxcxListAdapter.ItemViewHolder>() {

    private val mInflater :LayoutInflater
    private var jyxx : ArrayList<GJiaoyuxx> = arrayListOf()
    private var gyhd :ArrayList<GShequfwxx> = arrayListOf()
    private var sxhb : ArrayList<GRcbgxx> = arrayListOf()
    init {
        mInflater = LayoutInflater.from(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setJyxx(list: ArrayList<GJiaoyuxx>){
        // Stores the given list itself rather than a copy, so addJyxx later grows the caller's
        // list.
        jyxx = list
        notifyDataSetChanged()
    }
    fun addJyxx(result : ArrayList<GJiaoyuxx>?){
        // Null or empty pages are ignored without any notify; otherwise preSize is taken before
        // addAll, so with 20 rows held and 10 new ones, positions 20 to 29 are reported.
        if (result!=null && result.size > 0){
            val preSize = jyxx.size
            jyxx.addAll(result)
            notifyItemRangeInserted(preSize,result.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGyhd(list: ArrayList<GShequfwxx>){
        gyhd = list
        notifyDataSetChanged()
    }
    fun addGyhd(result: ArrayList<GShequfwxx>?){
        if (result!=null && result.size > 0){
            val preSize = gyhd.size
            gyhd.addAll(result)
            notifyItemRangeInserted(preSize,result.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSxhb(list: ArrayList<GRcbgxx>){
        sxhb = list
        notifyDataSetChanged()
    }
    fun addSxhb(result: ArrayList<GRcbgxx>?){
        if (result!=null && result.size > 0){
            val preSize = sxhb.size
            sxhb.addAll(result)
            notifyItemRangeInserted(preSize,result.size)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = mInflater.inflate(R.layout.layout_xxcx_item,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when(type){
            1->{
                val data = jyxx.get(position)

                holder.text.text = data.jyxxzynr
                // Joins the elements at indices 1 and 2 of jyxxsj with a dash, so jyxxsj needs at
                // least three elements.
                holder.date.text = "${data.jyxxsj[1]}-${data.jyxxsj[2]}"
                // Set on every bind, replacing the listener left from the holder's previous row,
                // so a tap opens the record now shown.
                holder.itemView.setOnClickListener {
                    val intent = Intent(context,JyxxShowActivity::class.java)
                    intent.putExtra("data",data)
                    context.startActivity(intent)
                }
            }
            2->{
                val data = gyhd.get(position)

                holder.text.text = data.sqfwnr
                holder.date.text = DateUtil.longToString(data.sqfwsj,"MM-dd")
                holder.itemView.setOnClickListener {
                    val intent = Intent(context,GyhdShowActivity::class.java)
                    intent.putExtra("data",data)
                    context.startActivity(intent)
                }
            }
            3->{
                val data = sxhb.get(position)

                holder.text.text = data.bgnr
                holder.date.text = DateUtil.longToString(data.bgsj,"MM-dd")
                holder.itemView.setOnClickListener {
                    val intent = Intent(context,SxhbShowActivity::class.java)
                    intent.putExtra("data",data)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun getItemCount(): Int {
       // Any type other than 1 or 2 counts the sxhb list.
       return when(type){
            1->{
                jyxx.size
            }
            2->{
               gyhd.size
            }
           else->{
               sxhb.size
           }
        }
    }

    inner class ItemViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val text : TextView = itemView.findViewById(R.id.text)
        val date : TextView = itemView.findViewById(R.id.date)
    }

}
