package com.fenrirex.tanma.utils;

import androidx.fragment.app.FragmentManager;

import com.fenrirex.tanma.ui.ChoiceItemDialog;
import com.fenrirex.tanma.ui.ConfirmDialog;
import com.fenrirex.tanma.ui.SimpleProgressDialog;

/**
 * The progress dialog is one static instance shared by all screens, so only one can be tracked at
 * a time.
 */
public class DialogHelper {

    private static SimpleProgressDialog dialog;

    /**
     * 显示对话框(无取消按钮)
     *
     * @param manager FragmentManager
     * @param title   标题
     * @param message 内容
     * @param listener 点击事件监听器
     */
    public static void showConfirmDialog(FragmentManager manager, String title, String message, ConfirmDialog.OnConfirmClickListener listener) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, false);
        confirmDialog.setOnClickListener(listener, null);
        // commitAllowingStateLoss lets the dialog be added after onSaveInstanceState without
        // throwing, at the risk of losing it on state restore. The empty tag means callers cannot
        // look these dialogs up by tag.
        manager.beginTransaction().add(confirmDialog, "").commitAllowingStateLoss();
    }

    /**
     * 显示对话框(无取消按钮)
     *
     * @param manager FragmentManager
     * @param message 内容
     * @param listener 点击事件监听器
     */
    public static void showConfirmDialog(FragmentManager manager, String message, ConfirmDialog.OnConfirmClickListener listener) {
        // An empty title is passed through, and how it is rendered is up to ConfirmDialog.
        showConfirmDialog(manager, "", message, listener);
    }

    /**
     * 显示对话框(自定义按钮文字)
     *
     * @param manager FragmentManager
     * @param title   标题
     * @param message 内容
     * @param asCancel 取消按钮文字
     * @param asConfirm 确定按钮文字
     * @param listener 点击确定事件监听器
     * @param cancelListener 点击取消事件监听器
     */
    public static void showConfirmDialog(FragmentManager manager, String title, String message, String asCancel, String asConfirm,
                                         ConfirmDialog.OnConfirmClickListener listener, ConfirmDialog.OnCancelClickListener cancelListener) {

        // true enables the cancel button. The two strings set the cancel and confirm button text.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, true, asCancel, asConfirm);
        confirmDialog.setOnClickListener(listener, cancelListener);
        manager.beginTransaction().add(confirmDialog, "").commitAllowingStateLoss();
    }


    /**
     * 显示对话框(有取消按钮)
     *
     * @param manager        FragmentManager
     * @param title          标题
     * @param message        内容
     * @param listener       点击确定事件监听器
     * @param cancelListener 点击取消事件监听器
     */
    public static void showConfirmDialog(FragmentManager manager, String title, String message, ConfirmDialog.OnConfirmClickListener listener, ConfirmDialog.OnCancelClickListener cancelListener) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, true);
        confirmDialog.setOnClickListener(listener, cancelListener);
        manager.beginTransaction().add(confirmDialog, "").commitAllowingStateLoss();
    }

    /**
     * 显示对话框(有取消按钮)
     *
     * @param manager        FragmentManager
     * @param message        内容
     * @param listener       点击确定事件监听器
     * @param cancelListener 点击取消事件监听器
     */
    public static void showConfirmDialog(FragmentManager manager, String message, ConfirmDialog.OnConfirmClickListener listener, ConfirmDialog.OnCancelClickListener cancelListener) {
        showConfirmDialog(manager, "", message, listener, cancelListener);
    }


    /**
     * 显示单选对话框
     *
     * @param manager FragmentManager
     * @param title   标题
     * @param items   条目
     */
    public static void showChoiceDialog(FragmentManager manager, String title, String[] items, ChoiceItemDialog.OnSingleChoiceListener listener) {
        // true selects single-choice mode. The listener is attached after show(), so the wrapper
        // forwards the selected position to the caller's listener.
        ChoiceItemDialog dialog = ChoiceItemDialog.newInstance(title, items, true);
        dialog.show(manager, "");
        dialog.setSingleListener(new ChoiceItemDialog.OnSingleChoiceListener() {
            @Override
            public void selectSingle(int position) {
                // A null listener throws only when an item is chosen, not when the dialog opens.
                listener.selectSingle(position);
            }
        });
    }

    /**
     * 显示单选对话框
     *
     * @param manager FragmentManager
     * @param items   条目
     */
    public static void showChoiceDialog(FragmentManager manager, String[] items, ChoiceItemDialog.OnSingleChoiceListener listener) {
        showChoiceDialog(manager, "", items, listener);
    }


    /**
     * 显示多选对话框
     *
     * @param manager FragmentManager
     * @param title   标题
     * @param items   条目
     */
    public static void showChoiceDialog(FragmentManager manager, String title, String[] items, ChoiceItemDialog.OnMultiChoiceListener listener) {
        // false selects multi-choice mode, and the wrapper forwards the selection array unchanged.
        ChoiceItemDialog dialog = ChoiceItemDialog.newInstance(title, items, false);
        dialog.show(manager, "");
        dialog.setMultipleListener(new ChoiceItemDialog.OnMultiChoiceListener() {
            @Override
            public void selectMultiple(boolean[] selects) {
                listener.selectMultiple(selects);
            }
        });
    }


    /**
     * 显示多选对话框
     *
     * @param manager FragmentManager
     * @param items   条目
     */
    public static void showChoiceDialog(FragmentManager manager, String[] items, ChoiceItemDialog.OnMultiChoiceListener listener) {
        showChoiceDialog(manager, "", items, listener);
    }

    /**
     * 显示进度条
     */
    public static void showProgressDialog(FragmentManager manager) {
        // A new dialog is created and shown unless the current one is still added, in which
        // case that one is left showing.
        if (dialog == null || !dialog.isAdded()) {
            dialog = new SimpleProgressDialog();
            dialog.show(manager, "");
        }
    }

    /**
     * 隐藏进度条
     */
    public static void hideProgressDialog() {
        if (dialog != null) {
            // Dismisses only when getUserVisibleHint() is true. The instance is then released so
            // the next showProgressDialog creates a new one.
            if (dialog.getUserVisibleHint()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
