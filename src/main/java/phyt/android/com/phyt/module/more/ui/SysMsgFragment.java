/*
 * System message screen on top of the base header recycler fragment. requestData asks the
 * presenter for messages, and convertToItems unwraps the container it returns. An edit mode lets
 * the user mark messages through row checkboxes or a select-all box. A delete button sends the
 * marked ids to the presenter, and the presenter's onMessagesDeleted callback removes the marked
 * rows. The adapter reports checkbox changes back through onResult so the select-all box stays in
 * step.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerHeadFragment;
import phyt.android.com.phyt.entity.BaseEntity;
import phyt.android.com.phyt.entity.ShareInfo;
import phyt.android.com.phyt.entity.SysMsg;
import phyt.android.com.phyt.entity.SysMsgContianer;
import phyt.android.com.phyt.listener.ObjectCallback;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.module.more.contract.SysMsgPresenterContract;
import phyt.android.com.phyt.module.more.contract.SysMsgView;
import phyt.android.com.phyt.module.more.presenter.SysMsgPresenter;
import phyt.android.com.phyt.ui.ToastUtils;

/**
 * System message list with bulk delete. The delete result comes back through onMessagesDeleted.
 */
public class SysMsgFragment extends BaseRecyclerHeadFragment implements ObjectCallback, SysMsgView {
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.cb_delete)
    CheckBox cbDelete;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Collects the ids of marked messages for deleteMessages. If nothing is marked, an empty list is
     * still sent.
     */
    private void deleteSelectedMessages() {
        List<Integer> ids = new ArrayList<>();
        // The delete mark lives on each SysMsg, so the selection survives scrolling and row
        // recycling.
        for (SysMsg msg : ((SysMsgAdapter) adapter).getItems()) {
            if (msg.isDelete()) {
                ids.add(msg.get_id());
            }
        }
        ((SysMsgPresenter) presenter).deleteMessages(rootView.getContext(), ids);
    }

    @Override
    protected boolean canRefresh() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_msg_fragment;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return createSysMsgAdapter();
    }

    protected SysMsgAdapter createSysMsgAdapter() {
        return new SysMsgAdapter(rootView.getContext(), this);
    }

    @Override
    protected List convertToItems(BaseEntity entity) {
        // The entity must be a SysMsgContianer, or the cast throws ClassCastException.
        return extractMessages((SysMsgContianer) entity);
    }

    @Override
    protected void requestData() {
        ((SysMsgPresenter) presenter).loadSysMessages(rootView.getContext(), this);
    }

    /**
     * Kept as a separate protected step so that a subclass can change how messages are read from
     * the container.
     */
    protected List<SysMsg> extractMessages(SysMsgContianer container) {
        return container.getSysMsgs();
    }

    /*入口 跳转项目内部的消息*/
    @Override
    public void onItemClick(View view, int position) {
        SysMsg item = (SysMsg) ((SysMsgAdapter) adapter).getItem(position);
        if (item != null) {
            ShareInfo info = new ShareInfo(item.getTitle(), item.getContent(),
                    "https://www.lender.example/images/share_icon.jpg", item.getUrl());
            // Type 1 opens the message's own address and type 2 opens a project detail page built
            // from the message uid. Any other type does nothing. In both opening cases the share
            // info carries the message's own address.
            switch (item.getType()) {
                case 1:
                    WebViewActivity.startWithShare(view.getContext(), item.getUrl(), info);
                    break;
                case 2:
                    String url = "https://www.lender.example/phyt/wechat/project_detail.shtml?sid=" + item.getUid();
                    WebViewActivity.startWithShare(view.getContext(), url, info);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void showLoading(boolean loading) {
        BaseActivity activity = (BaseActivity) getActivity();
        // The null check skips the call when the fragment is no longer attached to an activity.
        if (activity != null)
            if (loading)
                activity.showLoading();
            else activity.hideLoading();
    }

    @Override
    public void onResult(Object object) {
        // The select-all box ends up checked only if every message is marked. For example, 2 of 3
        // marked leaves it unchecked, and an empty list leaves it checked.
        boolean check = true;
        for (SysMsg newsCategory : ((SysMsgAdapter) adapter).getItems()) {
            if (!newsCategory.isDelete()) {
                check = false;
            }
        }
        cbDelete.setChecked(check);
    }

    public void toggleEditMode(boolean editMode) {
        if (editMode) {
            llEdit.setVisibility(View.VISIBLE);
            ((SysMsgAdapter) adapter).setEditMode(true);
        } else {
            llEdit.setVisibility(View.GONE);
            ((SysMsgAdapter) adapter).setEditMode(false);
        }
        adapter.notifyDataSetChanged();

    }


    @OnClick({R.id.cb_delete, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_delete:
                // Copies the select-all state onto every message, then rebinds all rows so their
                // checkboxes match.
                for (SysMsg newsCategory : ((SysMsgAdapter) adapter).getItems()) {
                    newsCategory.setDelete(cbDelete.isChecked());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteSelectedMessages();
                break;
            default:
                break;
        }
    }

    public void setPresenter(SysMsgPresenterContract presenter) {
        this.presenter = (SysMsgPresenter) presenter;
    }

    @Override
    public void onMessagesDeleted() {
        ToastUtils.showToast(rootView.getContext(), "删除成功");
        showLoading(false);
        // Marked messages are removed through the iterator because removing from the list inside a
        // for-each loop would break the iteration.
        Iterator<SysMsg> iterator = ((SysMsgAdapter) adapter).getItems().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDelete()) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

}
