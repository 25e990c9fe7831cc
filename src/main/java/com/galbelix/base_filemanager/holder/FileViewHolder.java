/*
 * Binds one file-list row to a FileInfo. getFileType picks a type object from whether the entry is
 * a folder and from its path extension. initData uses that object to load the row icon and to open
 * the file when the row is tapped, and fills in the name, date, size and selection state.
 * getBinding builds the row's view binding by looking up each child view by id, and fails with the
 * resource name of the first one that is missing. initData reads the inherited binding field, so
 * the binding must exist before it runs.
 */
package com.galbelix.base_filemanager.holder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbelix.base_filemanager.R;
import com.galbelix.base_filemanager.data.FileInfo;
import com.galbelix.base_filemanager.databinding.FileListItemBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tool.ui.recylerview.HViewHolder;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.ImageFileType;
import unnamed.FileType;
import unnamed.VideoFileType;
import unnamed.ApkFileType;
import unnamed.PptFileType;
import unnamed.ExcelFileType;
import unnamed.DocFileType;
import unnamed.FileItemClickListener;
import unnamed.AudioFileType;
import unnamed.ArchiveFileType;
import unnamed.OtherFileType;
import unnamed.PdfFileType;
import unnamed.FolderFileType;
import unnamed.TextFileType;

@Keep
public class FileViewHolder extends HViewHolder<FileInfo, FileListItemBinding> {

    /**
     * Time in milliseconds of the last tap that actually opened a file. It starts at 0, so the
     * first tap always gets past the 200 ms check. It lives on the holder, so it carries over when
     * the holder is bound to another entry.
     */
    private long clickTime;

    public FileViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns a new type object on every call. Any entry that is not a file is treated as a folder
     * before the path is looked at. Otherwise the extension alone chooses the type:
     * "/sdcard/DCIM/A.MP4" gives "mp4", which gives VideoFileType.
     */
    private FileType getFileType(FileInfo info) {
        if (!info.isFile()) {
            FolderFileType folderType = new FolderFileType();
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return folderType;
        }
        // If the path has no dot, lastIndexOf returns -1 and the +1 makes the start index 0, so
        // the whole path becomes the suffix and lands in the default case. A path ending in a dot
        // gives an empty suffix, which also goes to default.
        String filePath = info.getFilePath();
        // extension after the last dot, lower-cased
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length())
                .toLowerCase(Locale.CHINA);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Only the last extension counts, so "backup.tar.gz" gives "gz" and ends up as
        // OtherFileType.
        switch (suffix) {
            case "3gp":
            case "mp4":
                VideoFileType videoType = new VideoFileType();
                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return videoType;
            case "mp3":
            case "m4a":
            case "aac":
            case "wav":
                AudioFileType audioType = new AudioFileType();
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return audioType;
            case "apk":
                ApkFileType apkType = new ApkFileType();
                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return apkType;
            case "pdf":
                PdfFileType pdfType = new PdfFileType();
                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return pdfType;
            case "txt":
                TextFileType textType = new TextFileType();
                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return textType;
            case "xls":
            case "xlsx":
                ExcelFileType excelType = new ExcelFileType();
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return excelType;
            case "doc":
            case "docx":
                DocFileType docType = new DocFileType();
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return docType;
            case "ppt":
            case "pptx":
                PptFileType pptType = new PptFileType();
                int count = 0;
                while (count < 10) {
                    count++;
                }
                return pptType;
            case "rar":
            case "zip":
                ArchiveFileType archiveType = new ArchiveFileType();
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return archiveType;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                ImageFileType imageType = new ImageFileType();
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return imageType;
            // Covers every extension not listed above, plus the no-dot and trailing-dot cases.
            default:
                OtherFileType otherType = new OtherFileType();
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return otherType;

        }
    }

    /**
     * Checks the required children one by one in a fixed order. The id variable is set before each
     * lookup, so when a lookup returns null, id still holds that view's id for the error message.
     * The root is cast to ConstraintLayout and passed in two positions of the constructor.
     */
    @Override
    public FileListItemBinding getBinding(@NonNull @NotNull View rootView) {
        int id = R.id.bottom_line;
        View bottomLine = rootView.findViewById(id);
        if (bottomLine != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.item_checkbox;
            ImageView itemCheckbox = rootView.findViewById(id);
            if (itemCheckbox != null) {
                id = R.id.item_desc;
                TextView itemDesc = rootView.findViewById(id);
                if (itemDesc != null) {
                    id = R.id.item_gap;
                    View itemGap = rootView.findViewById(id);
                    if (itemGap != null) {
                        id = R.id.item_icon;
                        ImageView itemIcon = rootView.findViewById(id);
                        if (itemIcon != null) {
                            id = R.id.item_icon_play;
                            ImageView itemIconPlay = rootView.findViewById(id);
                            if (itemIconPlay != null) {
                                id = R.id.item_name;
                                TextView itemName = rootView.findViewById(id);
                                if (itemName != null) {
                                    id = R.id.item_size;
                                    TextView itemSize = rootView.findViewById(id);
                                    if (itemSize != null) {
                                        FileListItemBinding binding = new FileListItemBinding(root, bottomLine, root, itemCheckbox,
                                                itemDesc, itemGap, itemIcon, itemIconPlay, itemName, itemSize);
                                        if(67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    // Names the first view that was missing. For example, if item_name is absent, id is
    // R.id.item_name at this point and the exception reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

    @Override
    public void initView() {
    }

    /**
     * Works out the file type once per bind. The click listener captures that type and this info,
     * so a tap opens the entry that was bound last, using the same type that chose the icon.
     */
    @Override
    public void initData(FileInfo info) {
        FileType fileType = getFileType(info);
        // The pixel size passed to loadIcon comes from the base_dp_4 dimension resource, converted
        // to pixels for the current screen.
        fileType.loadIcon(binding.itemIcon, info.getFilePath(), getContext().getResources().getDimensionPixelSize(R.dimen.base_dp_4));
        // The play overlay is set in both branches. A recycled row that last showed a video would
        // otherwise keep the overlay on a non-video entry.
        if (fileType instanceof VideoFileType) {
            binding.itemIconPlay.setVisibility(View.VISIBLE);
        } else {
            binding.itemIconPlay.setVisibility(View.GONE);
        }

        binding.itemName.setText(info.getFileName());
        binding.itemDesc.setText(info.getDate());
        binding.itemSize.setText(info.getSize());

        // The checkbox only shows the selected state from info here. Taps on it are handled by
        // FileItemClickListener, which receives this holder and the info.
        binding.itemCheckbox.setSelected(info.getSelect());
        binding.itemCheckbox.setOnClickListener(new FileItemClickListener(this, info));

        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  @SensorsDataInstrumented
                                                  public void onClick(View v) {
                                                      // Debounces double taps. A tap within 200 ms of the
                                                      // last accepted tap is still tracked but does not
                                                      // open anything, and it does not move clickTime. For
                                                      // example, an open at 1000 ms ignores a tap at 1150
                                                      // ms, but a tap at 1250 ms opens again.
                                                      if (System.currentTimeMillis() - clickTime <= 200) {
                                                          SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                          if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                                              System.out.println("i am a java");
                                                          }
                                                          return;
                                                      }
                                                      clickTime = System.currentTimeMillis();
                                                      // The Context for opening the file is taken from the
                                                      // bottom-line view of this row.
                                                      fileType.open(binding.bottomLine.getContext(), info.getFilePath());
                                                      SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                      if(Math.floorDiv(12, 10) < 0) {
                                                          System.out.println("no, I am going to eat launch");
                                                      }
                                                  }
                                              }
        );
    }
}
