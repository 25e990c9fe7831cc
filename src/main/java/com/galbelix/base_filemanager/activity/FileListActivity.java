/*
 * Activity that lists the files of one category, named by the injected "fileType" string, and lets
 * the user select some and delete them after confirming in a dialog. initViews builds the status
 * bar spacer, the view model and the RecyclerView with its adapter, and it must run before
 * initData, which uses both. initData wires the select-all and clean buttons and observes the view
 * model's fileListLive, then asks for permission, and on grant it hands fileType to the view
 * model. Each list that reaches fileListLive redraws the screen and recomputes the selection
 * totals in refreshSelectionState. Deletion writes the surviving items back into fileListLive, so
 * the same observer renders the result.
 */
package com.galbelix.base_filemanager.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import unnamed.Iterators;
import com.galbelix.base_filemanager.R;
import com.galbelix.base_filemanager.data.FileInfo;
import com.galbelix.base_filemanager.databinding.FileListActivityBinding;
import com.galbelix.base_filemanager.databinding.FileListLayoutEmptyBinding;
import com.galbelix.base_filemanager.dialog.DeleteDialog;
import com.galbelix.base_filemanager.holder.FileViewHolder;
import com.galbelix.base_filemanager.viewmodel.FileViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ship.point.wall.common.base.BaseActivity;
import com.ship.point.wall.common.view.LoadingView;
import com.obraren.tool.ui.recylerview.HAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.ActionRegistry;
import unnamed.PermissionHelper;
import unnamed.PermissionHelper.PermissionCallback;
import unnamed.AppNameResolver;
import unnamed.AppFileDeleter;

/**
 * ARouter opens this activity for the "/file/mainActivity" path, and the generated injector copies
 * the "fileType" extra into fileType, keeping the current value when the intent has no extras.
 */
@Route(path = "/file/mainActivity")
public class FileListActivity extends BaseActivity<FileListActivityBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in initViews and scoped to this activity through ViewModelProvider; the click
     * handlers and the permission callback read it later.
     */
    public FileViewModel viewModel;
    /**
     * Set to true only after super.onDestroy() has run.
     */
    public boolean destroyed;
    /**
     * Matched against fixed strings such as "LARGE_FILE" in initData, for the analytics page name
     * and for the large-file list report.
     */
    @Autowired(name = "fileType")
    public String fileType;

    /**
     * Its data list is the working state that selection counting, select-all and deletion all read
     * and change.
     */
    public HAdapter<FileInfo> adapter;
    /**
     * Flipped by the select-all button and then reset by refreshSelectionState to whether every
     * row is selected.
     */
    public boolean allSelected = false;
    /**
     * Stays true until the first list reaches the observer, so the large-file list page is
     * reported only once.
     */
    public boolean scanPending = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public ViewBinding createViewBinding(@NonNull @NotNull LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    /**
     * Inflates file_list_activity and binds its views, failing with the id of the first missing one.
     */
    public FileListActivityBinding inflateBinding(@NonNull @NotNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout for
        // the binding.
        View rootView = inflater.inflate(R.layout.file_list_activity, null, false);
        // id always holds the last view id looked up, so if any lookup returns null the nesting
        // falls through and the exception below names that view; for example, a missing tv_clean
        // leaves id at R.id.tv_clean.
        int id = R.id.fake_status_bar;
        View fakeStatusBar = rootView.findViewById(id);
        if (fakeStatusBar != null) {
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator != null) {
                id = R.id.iv_back;
                ImageView ivBack = rootView.findViewById(id);
                if (ivBack != null) {
                    id = R.id.layout_empty;
                    View layoutEmpty = rootView.findViewById(id);
                    if (layoutEmpty != null) {
                        // layout_empty is wrapped in its own nested binding with its root cast to
                        // LinearLayout, which the empty-list branch later shows through getRoot().
                        FileListLayoutEmptyBinding emptyBinding = new FileListLayoutEmptyBinding((LinearLayout) layoutEmpty);
                        id = R.id.loading_view;
                        LoadingView loadingView = rootView.findViewById(id);
                        if (loadingView != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = rootView.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.rl_bg;
                                LinearLayout rlBg = rootView.findViewById(id);
                                if (rlBg != null) {
                                    id = R.id.rootTitleBar;
                                    LinearLayout rootTitleBar = rootView.findViewById(id);
                                    if (rootTitleBar != null) {
                                        id = R.id.title;
                                        TextView title = rootView.findViewById(id);
                                        if (title != null) {
                                            id = R.id.tv_clean;
                                            TextView tvClean = rootView.findViewById(id);
                                            if (tvClean != null) {
                                                id = R.id.tv_select;
                                                TextView tvSelect = rootView.findViewById(id);
                                                if (tvSelect != null) {
                                                    id = R.id.view;
                                                    View divider = rootView.findViewById(id);
                                                    if (divider != null) {
                                                        return new FileListActivityBinding((ConstraintLayout) rootView,
                                                                fakeStatusBar, indicator, ivBack, emptyBinding, loadingView,
                                                                recyclerView, rlBg, rootTitleBar, title, tvClean, tvSelect,
                                                                divider);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found; the resource name of the
        // failing id goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        Iterators.setStatusBarTheme(this, false);
        // The spacer view's height is set to the real status bar height so the title bar starts
        // below it.
        ViewGroup.LayoutParams layoutParams = binding.fakeStatusBar.getLayoutParams();
        layoutParams.height = Iterators.getStatusBarHeight(getResources());
        binding.fakeStatusBar.setLayoutParams(layoutParams);
        binding.ivBack.setOnClickListener(new ActivityClickListener(this));
        // Starts at a zero size; refreshSelectionState replaces this text once selections exist.
        binding.tvClean.setText(String.format("%s(%s)", getString(R.string.junk_clean), "0.0 B"));
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        adapter = new HAdapter<>(R.layout.file_list_item, FileViewHolder.class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Only the last adapter position gets base_dp_72 of bottom offset; with 10 rows, position
        // 9 gets the space and positions 0 to 8 get 0.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull @NotNull View view, @NonNull
                @NotNull
                    RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.base_dp_72);
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        // Same background refreshSelectionState applies when nothing is selected.
        binding.tvClean.setBackgroundResource(R.drawable.common_shape_corn8_77476cff);
    }

    @Override
    public void initData() {
        // Maps fileType to the analytics page name; any type not listed reports an empty name.
        String sourcePage;
        switch (fileType) {
            case "LARGE_FILE":
                sourcePage = "大文件_扫描";
                break;
            case "APK_FILE":
                sourcePage = "安装包";
                break;
            case "DOCUMENT":
                sourcePage = "文档";
                break;
            case "ARCHIVE_FILE":
                sourcePage = "压缩文件";
                break;
            case "PICTURE":
                sourcePage = "图片";
                break;
            case "AUDIO":
                sourcePage = "音乐";
                break;
            case "VIDEO":
                sourcePage = "视频";
                break;
            case "EMPTY_FILE":
                sourcePage = "空文件";
                break;
            default:
                sourcePage = "";
        }

        Iterators.trackPageShow(sourcePage);

        // The loading view stays visible until the fileListLive observer delivers a list, and both
        // of its branches hide it.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.title.setText(viewModel.getFileTypeTitle(fileType));
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Inverts the current all-selected state and pushes it to every row; with 3 rows
                // and 1 selected, allSelected is false, so it becomes true and all 3 rows become
                // selected.
                allSelected = !isAllSelected();
                List<FileInfo> fileInfoList = getAdapter().getData();
                for (int i = 0; i < fileInfoList.size(); i++) {
                    FileInfo parentItem = fileInfoList.get(i);
                    parentItem.setSelect(isAllSelected());
                }
                getAdapter().notifyDataSetChanged();
                // Recounts after the bulk change, so allSelected and the button texts reflect the
                // rows rather than the flip alone.
                refreshSelectionState();

                if (!isAllSelected()) {
                    getBinding().tvClean.setBackgroundResource(R.drawable.common_shape_corn8_77476cff);
                } else {
                    getBinding().tvClean.setBackgroundResource(R.drawable.common_shape_corn8_476cff);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Scans for any selected row; with none selected, the click is only tracked and no
                // dialog opens.
                List<FileInfo> fileInfoList = getAdapter().getData();
                boolean selectApp = false;
                for (int i = 0; i < fileInfoList.size(); i++) {
                    FileInfo fileInfo = fileInfoList.get(i);
                    if (fileInfo.getSelect()) {
                        selectApp = true;
                        break;
                    }
                }
                if (!selectApp) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                String source = getViewModel().getFileTypeLabel(fileType);
                // The file type label goes to the dialog through its arguments under "source".
                DeleteDialog dialog = new DeleteDialog();
                Bundle bundle = new Bundle();
                bundle.putString("source", source);
                dialog.setArguments(bundle);
                dialog.show(supportFragmentManager, "delete_dialog");
                // The listener is attached right after show(); show() only commits a fragment
                // transaction, so it is in place before the user can press a button.
                dialog.setListener(new DeleteDialog.DeleteListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void delete() {
                        // The dialog is dismissed before the files are removed and the list is
                        // replaced.
                        dialog.dismiss();
                        deleteSelectedFiles();
                    }
                });

                String sourceName = getViewModel().getFileTypeLabel(fileType);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("source", sourceName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A null or empty list switches to the empty layout and hides the list and both buttons,
        // and it also clears the adapter's data so later counts see zero rows; a non-empty list
        // replaces the adapter data and shows the controls.
        viewModel.fileListLive.observe(this, new Observer<List<FileInfo>>() {
            @Override
            public void onChanged(List<FileInfo> list) {
                if (list == null || list.size() == 0) {
                    getBinding().loadingView.setVisibility(View.GONE);
                    getBinding().layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().tvSelect.setVisibility(View.GONE);
                    getBinding().tvClean.setVisibility(View.GONE);
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                } else {
                    getBinding().tvClean.setVisibility(View.VISIBLE);
                    getBinding().tvSelect.setVisibility(View.VISIBLE);
                    getBinding().loadingView.setVisibility(View.GONE);
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                    getAdapter().setData(list);
                }
                // Runs for both branches; with zero rows the selected count 0 equals the item
                // count 0, so allSelected ends up true while the buttons are hidden.
                refreshSelectionState();
                // Only the first result reports the large file list page
                if (scanPending) {
                    scanPending = false;
                    if (fileType.equals("LARGE_FILE")) {
                        Iterators.trackPageShow("大文件_列表");
                    }
                }
            }
        });

        // Whenever the "FileManager_SELECT_APP" action is raised, the totals and button states are
        // recomputed from the rows' current flags.
        ActionRegistry.observe("FileManager_SELECT_APP", this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                refreshSelectionState();
            }
        });

        // If permission is refused the activity closes; if granted, the view model is told which
        // file type to load.
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onGranted() {
                getViewModel().onFileTypeSelected(fileType);
            }
        };
        // The callback is registered before the request is made, with 2 as the argument passed to
        // request.
        PermissionHelper.register(this, callback);
        PermissionHelper.request(this, 2, callback);
    }


    private boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Counts the selected rows and sums their original sizes; with 4 rows, 2 of them selected at
     * 1000 and 2048 bytes, the count is 2 and cleanSize is 3048.
     */
    private void refreshSelectionState() {
        int selectAppCount = 0;
        long cleanSize = 0;
        List<FileInfo> fileInfoList = getAdapter().getData();
        for (int i = 0; i < fileInfoList.size(); i++) {
            FileInfo parentItem = fileInfoList.get(i);
            if (parentItem.getSelect()) {
                selectAppCount += 1;
                cleanSize += parentItem.getOriginSize();
            }
        }

        // Compared with the adapter's item count: 2 of 4 leaves allSelected false and shows the
        // select-all text, while 4 of 4 sets it true and offers unselect-all.
        if (selectAppCount == getAdapter().getItemCount()) {
            allSelected = true;
            getBinding().tvSelect.setText(getString(R.string.file_unselect_all));
        } else {
            allSelected = false;
            getBinding().tvSelect.setText(getString(R.string.file_select_all));
        }

        // Any selection switches the clean button to its active background; zero keeps the faded
        // one.
        if (selectAppCount != 0) {
            getBinding().tvClean.setBackgroundResource(R.drawable.common_shape_corn8_476cff);
        } else {
            getBinding().tvClean.setBackgroundResource(R.drawable.common_shape_corn8_77476cff);
        }

        // The summed byte count is turned into display text by AppNameResolver.formatSize and
        // appended to the clean label in parentheses.
        String sizeStr = AppNameResolver.formatSize(cleanSize);

        getBinding().tvClean.setText(String.format("%s(%s)",
                getString(R.string.junk_clean), sizeStr));
    }

    private HAdapter<FileInfo> getAdapter() {
        return adapter;
    }

    private FileViewModel getViewModel() {
        return viewModel;
    }

    private FileListActivityBinding getBinding() {
        return binding;
    }

    /** Deletes the selected files; the list keeps the others (and any that could not be deleted). */
    private void deleteSelectedFiles() {
        // Unselected rows are kept without touching disk, because the || short-circuits; a
        // selected row is deleted and is kept only when AppFileDeleter.delete returns false. With
        // 3 rows, 2 selected and one deletion failing, 2 rows remain.
        List<FileInfo> kept = new ArrayList<>();
        for (FileInfo info : getAdapter().getData()) {
            if (!info.getSelect() || !AppFileDeleter.delete(new File(info.getFilePath()))) {
                kept.add(info);
            }
        }
        // setValue runs the observer on the main thread, which redraws the list or shows the empty
        // state when nothing remains.
        viewModel.fileListLive.setValue(kept);
    }
}
