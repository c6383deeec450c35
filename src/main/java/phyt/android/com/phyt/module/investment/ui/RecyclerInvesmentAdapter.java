/*
 * Binds Product entries into investment list rows and drives the per-row countdowns through one
 * shared ProductCountdown. onBindItemViewHolder casts the item and holder, then bindItem fills
 * texts, colours and visibility from the product, the adapter's type and the reference time.
 * bindClickListeners wires row clicks back to the adapter's listener fields. The reference time
 * currentTime is shared by all rows, and updateTime replaces it and rebinds everything. The
 * countdown helper lives until the adapter is detached or releaseCountDown runs, while
 * pauseCountDown clears it but keeps it.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.animation.ValueAnimator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;
import phyt.android.com.phyt.entity.Product;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.CountdownListener;
import phyt.android.com.phyt.ui.ProductCountdown;
import phyt.android.com.phyt.widget.RoundProgressBar;

public class RecyclerInvesmentAdapter extends BaseAdapter {
    /**
     * Selects the label rules in bindItem and is passed to formatLoanTitle: 0 and 1 each have
     * their own id test, and any other value always gets the first label.
     */
    private int type;
    private ProductCountdown countDownHelper;
    private long currentTime;
    // id thresholds that decide the label shown in tvPaulEnd
    private int enterIdThreshold =366919,idThreshold = 21319;

    /**
     * currentTime starts as the construction time in seconds, the unit of Product.stime and of
     * updateTime. It stays fixed until updateTime supplies a newer value, and the countdown
     * decisions compare against it.
     */
    public RecyclerInvesmentAdapter(RecyclerView rv, int type, CountdownListener listener) {
        super(rv.getContext());
        currentTime = System.currentTimeMillis() / 1000L;
        this.type = type;
        initCountDownHelper(listener, rv);
    }

    /**
     * Creates the single helper shared by every row and hands it the listener and the
     * RecyclerView; it must exist before any row with a future start time is bound.
     */
    private void initCountDownHelper(CountdownListener listener, RecyclerView rv) {
        countDownHelper = new ProductCountdown();
        countDownHelper.init(listener, rv);
    }

    /**
     * Every view that one branch changes is also set in the other branch, so a recycled holder
     * never keeps state from a previous product.
     */
    private void bindItem(final ViewHolderGeneral holderG, Product p, int position) {
        holderG.tvLoanName.setText(CommonUtils.formatLoanTitle(p.getConSn(), p.getSort(), type));
        // Reset to hidden first, because only the type 1 branch with a high enterId shows it
        // again.
        holderG.tv_paul_end_1.setVisibility(View.GONE);
        if(type == 0){
            // getId() must hold a decimal int, or parseInt throws NumberFormatException. Example:
            // id "21319" meets idThreshold and gets the first label, while "21318" gets the
            // second.
            if(Integer.parseInt(p.getId())>=idThreshold){
                holderG.tvPaulEnd.setText("保");
            }else {
                holderG.tvPaulEnd.setText("代偿");
            }
        }else if(type == 1){
            // Example: enterId 366919 gets the first label plus tv_paul_end_1, while 366918 gets
            // the third label with tv_paul_end_1 left hidden.
            if(p.getEnterId()>=enterIdThreshold){
                holderG.tvPaulEnd.setText("保");
                holderG.tv_paul_end_1.setVisibility(View.VISIBLE);
            }else {
                holderG.tvPaulEnd.setText("押");
            }
        }else {
            holderG.tvPaulEnd.setText("保");
        }
        holderG.tvIncome.setText(CommonUtils.emptyToDefault(p.getRate() + ""));
        String time = p.getDeadlineStr();
        if (CommonUtils.isBlank(time)) {
            time = "";
        } else {
            // Strips the numeric deadline out of the deadline text so the number and the rest show
            // in separate views: "12 months" with conDeadline 12 leaves " months" in tv_term_date
            // while tvTerm shows "12". replace removes every occurrence, not just the first.
            time = time.replace(p.getConDeadline() + "","");
        }
        holderG.tv_term_date.setText(time);
        holderG.tvTerm.setText(p.getConDeadline() + "");

        // The unsold amount is scaled down by 10000 and shown as a raw double: amount 500000 with
        // 200000 raised gives 30.0.
        double remaining = ((double)(p.getAmount() - p.getRaisedAmount())) / 10000 ;
        holderG.tvInvestNum.setText(remaining + "");
        // INVISIBLE rather than GONE keeps the rebate's space in the layout when there is no
        // reward.
        if (p.getReward() == 0) {
            holderG.tvRebate.setVisibility(View.INVISIBLE);
        } else {
            holderG.tvRebate.setVisibility(View.VISIBLE);
            holderG.tvRebate.setText("返利" + CommonUtils.formatDecimal(p.getReward()) + "%");
        }
        // Status 0 rows get active colours and the animated progress ring; any other status greys
        // the texts and swaps the ring and amount for the sold-out image.
        if (p.getStatus() == 0) {
            holderG.tvLoanName.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.text_color));
            holderG.tvIncome.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.annual_earnings_color));
            holderG.tv_income_flag.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.annual_earnings_color));
            holderG.tvTerm.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.text_color));
            holderG.tv_term_date.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.text_color));
            holderG.tv_lable_earning.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.text_color));
            holderG.tv_lable_date.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.text_color));
            //动画显示
            int raisedPer = (int)(p.getRaisedAmount()/p.getAmount() * 100.0);
            // Each bind starts a new 1800 ms animation from 0 up to the raised percentage; a ratio
            // of 0.4 gives 40, and ProgressAnimatorUpdateListener pushes each step into
            // roundProgressBar.
            ValueAnimator va = ValueAnimator.ofInt(0, raisedPer);
            va.setDuration(1800);
            va.addUpdateListener(new ProgressAnimatorUpdateListener(this, holderG));
            va.start();

            holderG.ivSellOut.setVisibility(View.GONE);
            holderG.roundProgressBar.setVisibility(View.VISIBLE);
            holderG.llAmount.setVisibility(View.VISIBLE);
        } else {
            holderG.tvLoanName.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.tvIncome.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.tv_income_flag.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.tvTerm.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.tv_term_date.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.tv_lable_earning.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.tv_lable_date.setTextColor(ContextCompat.getColor(App.getInstance().getContext(), R.color.invalidate_text_color));
            holderG.ivSellOut.setVisibility(View.VISIBLE);
            holderG.roundProgressBar.setVisibility(View.GONE);
            holderG.llAmount.setVisibility(View.GONE);
        }
        // Products that start at or before the reference time hide the countdown. Example:
        // currentTime 1000 with stime 1060 shows it and hands the row to the helper.
        if (p.getStime() <= currentTime) {
            holderG.tvCountDown.setVisibility(View.GONE);
        } else {
            holderG.tvCountDown.setVisibility(View.VISIBLE);
            countDownHelper.bindCountdown(holderG.tvCountDown, p, position, currentTime);
        }
        // Only the first row shows the recommend image and the line.
        if(position==0){
            holderG.ivRecommend.setVisibility(View.VISIBLE);
            holderG.ll_line.setVisibility(View.VISIBLE);
        } else{
            holderG.ivRecommend.setVisibility(View.GONE);
            holderG.ll_line.setVisibility(View.GONE);
        }
    }

    /**
     * New listeners are made on each bind so each one captures this row's position; product is not
     * used here.
     */
    private void bindClickListeners(ViewHolderGeneral holderG, Product product, final int position) {
        holderG.ll_root.setOnClickListener(new ItemClickListener(this, position));
        holderG.ll_root.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    /**
     * Stores the new reference time and then calls notifyDataSetChanged().
     */
    public void updateTime(long curr) {
        this.currentTime = curr;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Routes through recycleHolder so the base adapter's onViewRecycled still runs.
        recycleHolder((BaseRecyclerViewHolder) holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Releasing after super ends the countdowns once the list stops showing this adapter.
        releaseCountDown();
    }

    /**
     * Public entry that runs the base class's recycling for a holder without going through this
     * class's override.
     */
    public void recycleHolder(BaseRecyclerViewHolder holder) {
        super.onViewRecycled((RecyclerView.ViewHolder) holder);
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerViewHolder holderBase, int position) {
        Product p = (Product) items.get(position);
        ViewHolderGeneral holderG = (ViewHolderGeneral) holderBase;
        bindItem(holderG, p, position);
        bindClickListeners(holderG, p, position);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_investment_general, parent, false);
        return new ViewHolderGeneral(view);
    }

    /**
     * Unsubscribes and drops the helper; after that, both this method and pauseCountDown do
     * nothing.
     */
    public void releaseCountDown() {
        if (countDownHelper != null) {
            countDownHelper.unsubscribe();
            countDownHelper = null;
        }
    }

    /**
     * Calls clear() but keeps the helper, unlike releaseCountDown, which drops it.
     */
    public void pauseCountDown() {
        if (countDownHelper != null) {
            countDownHelper.clear();
        }
    }

    static class ViewHolderGeneral extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_root)
        RelativeLayout ll_root;
        @BindView(R.id.ll_line)
        LinearLayout ll_line;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R.id.tv_loan_name)
        TextView tvLoanName;
        @BindView(R.id.tv_paul_end)
        TextView tvPaulEnd;
        @BindView(R.id.tv_rebate)
        TextView tvRebate;
        @BindView(R.id.tv_income)
        TextView tvIncome;
        @BindView(R.id.ll_loan)
        LinearLayout llLoan;
        @BindView(R.id.tv_term)
        TextView tvTerm;
        @BindView(R.id.ll_term)
        LinearLayout llTerm;
        @BindView(R.id.tv_count_down) TextView tvCountDown;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;
        @BindView(R.id.iv_sell_out) ImageView ivSellOut;
        @BindView(R.id.tv_invest_num) TextView tvInvestNum;
        @BindView(R.id.ll_amount) LinearLayout llAmount;
        @BindView(R.id.rl_round) RelativeLayout rlRound;
        @BindView(R.id.tv_term_date) TextView tv_term_date;
        @BindView(R.id.tv_income_flag) TextView tv_income_flag;
        @BindView(R.id.tv_lable_earning) TextView tv_lable_earning;
        @BindView(R.id.tv_lable_date) TextView tv_lable_date;
        @BindView(R.id.tv_paul_end_1) TextView tv_paul_end_1;
        ViewHolderGeneral(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
