/*
 * Shows plan records in a RecyclerView: a title, a formatted remind time, an icon for the plan
 * type and an optional right-hand area. Which constructor is used fixes the right-hand mode for
 * every row. The default mode shows a completed or not-completed badge. showArrow shows an arrow
 * instead, and hideActions hides both. Taps on a row are passed to the listener, which must be set
 * before any row is tapped, because the handler calls it without a null check.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
    /**
     * Used to inflate rows and to load drawables from resources.
     */
    private Context context;
    private List<AllPlanEntity.RecordsDTO> planList;
    private OnItemClickListener itemClickListener; //点击事件
    private boolean showArrow = false; //是否显示右边箭头

    private boolean hideActions = false; //是否隐藏右边的操作以及选项



    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * Default mode: no arrow, actions shown, so each row shows a completion badge.
     */
    public PlanAdapter(Context context,List<AllPlanEntity.RecordsDTO> planList){
        this.context = context;
        this.planList = planList;
    }

    /**
     * With showArrow true, each row shows the arrow instead of the completion badge.
     */
    public PlanAdapter(Context context, List<AllPlanEntity.RecordsDTO> planList, boolean showArrow) {
        this.context = context;
        this.planList = planList;
        this.showArrow = showArrow;
    }


    /**
     * With hideActions true, each row shows neither arrow nor badge, whatever showArrow holds.
     */
    public PlanAdapter(Context context, List<AllPlanEntity.RecordsDTO> planList, boolean hideActions,String name) {
        this.context = context;
        this.planList = planList;
        this.hideActions = hideActions;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The handler captures the position at bind time and reads the list again on each tap.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(planList.get(position),position);
            }
        });
        // The two mode flags never change after construction, so every row takes the same branch
        // below. That is why the visibility set in one branch is never undone by another.
        final AllPlanEntity.RecordsDTO planItem = planList.get(position);

        //计划标题与时间
        holder.titleText.setText(planItem.getPlanTitle());
        holder.descText.setText(planItem.getRemindTimeFormat());

        //判断选择右侧界面进行隐藏处理
        if (!hideActions) {
            //切换显示右边已完成、未完整还是箭头
            if (!showArrow) {
                holder.arrowIcon.setVisibility(View.GONE);
                holder.planTypeIcon.setVisibility(View.VISIBLE);
                // An isCompleted value of 0 means not done; any other value gives the completed
                // style.
                if (planItem.getIsCompleted() == 0) {
                    holder.stateText.setBackground(context.getResources().getDrawable(R.drawable.bg_item_plan_red));
                    holder.stateText.setText("未完成");
                    holder.stateText.setTextColor(Color.parseColor("#FF4E3C"));
                } else {
                    holder.stateText.setBackground(context.getResources().getDrawable(R.drawable.bg_item_plan_green));
                    holder.stateText.setText("已完成");
                    holder.stateText.setTextColor(Color.parseColor("#00C347"));
                }
            } else {
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.stateText.setVisibility(View.GONE); //不显示状态
            }
        }else{
            holder.arrowIcon.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.GONE); //不显示状态
        }

        // The type only selects the icon. For a type other than 1 to 3 no icon is set, so the view
        // keeps whatever it held before, the layout's default or a recycled row's icon.
        switch (planItem.getPlanType()) {
            case 1: //短信
                holder.planTypeIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_plan_msg));
                break;
            case 2: //电话
                holder.planTypeIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_plan_phone));
                break;
            case 3: //线下拜访
                holder.planTypeIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_plan_ld));
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_plan; the holder looks up every view it needs once, when
        // it is created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan,null,false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The count is read from the shared list, so changes to that list show only after the
        // owner notifies the adapter.
        return planList.size();
    }

    /**
     * Caches the row's child views so binding does not search the view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView planTypeIcon;
        public TextView stateText;
        public ImageView arrowIcon;
        public LinearLayout actionLayout;
        public TextView titleText,descText;
        public RelativeLayout containerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.planTypeIcon = itemView.findViewById(R.id.iv_item_plantype);
            this.stateText = itemView.findViewById(R.id.tv_item_plan_state);
            this.arrowIcon = itemView.findViewById(R.id.iv_item_arrow);
            this.actionLayout = itemView.findViewById(R.id.ll_item_action);
            this.titleText = itemView.findViewById(R.id.tv_item_plan_title);
            this.descText = itemView.findViewById(R.id.tv_item_plan_desc);
            this.containerLayout = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Gets the tapped record and its bind-time position.
     */
    public interface OnItemClickListener{
        void onItemClick(AllPlanEntity.RecordsDTO record,int position);
    }
}
