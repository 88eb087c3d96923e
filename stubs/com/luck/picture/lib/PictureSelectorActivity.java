// Stand-in for PictureSelector 2.x's picking screen: a grid of the images in the Pictures folder; the picked ones go back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private PictureSelectionModel config;
    private final List<File> images = new ArrayList<>();
    private final List<File> picked = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = PictureSelectionModel.current;
        if (config.theme != 0) {
            setTheme(config.theme);
        }
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(
                f -> f.isFile() && f.getName().toLowerCase().matches(config.isGif ? ".*\\.(jpe?g|png|webp|bmp|gif)" : ".*\\.(jpe?g|png|webp|bmp)"));
        if (files != null) {
            images.addAll(Arrays.asList(files));
            images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        done = new Button(this);
        done.setOnClickListener(v -> {
            if (picked.size() < config.minSelectNum) {
                Toast.makeText(this, "最少选择" + config.minSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                returnPicked();
            }
        });
        bar.addView(cancel);
        bar.addView(done);
        root.addView(bar);

        final int side = getResources().getDisplayMetrics().widthPixels / config.imageSpanCount;
        GridView grid = new GridView(this);
        grid.setNumColumns(config.imageSpanCount);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = new ImageView(PictureSelectorActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(side, side));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                File image = images.get(position);
                if (config.imageEngine != null) {
                    config.imageEngine.loadGridImage(PictureSelectorActivity.this, image.getPath(), view);
                } else {
                    view.setImageBitmap(thumbnail(image.getPath(), side));
                }
                view.setAlpha(picked.contains(image) ? 0.4f : 1f);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    /** The image decoded at about the grid cell's size. */
    private static Bitmap thumbnail(String path, int side) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, side));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A tap picks or unpicks an image; in single mode it returns the image at once. */
    private void pick(File image) {
        if (config.selectionMode == PictureConfig.SINGLE) {
            picked.clear();
            picked.add(image);
            returnPicked();
            return;
        }
        if (picked.contains(image)) {
            picked.remove(image);
        } else if (picked.size() >= config.maxSelectNum) {
            Toast.makeText(this, "你最多可以选择" + config.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(image);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + config.maxSelectNum + ")");
    }

    /**
     * Each result carries only compressPath, which is null when compress is off; PictureSelector's
     * LocalMedia also carries the picked file's own path.
     */
    private void returnPicked() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File image : picked) {
            result.add(new LocalMedia(config.compress ? compress(image) : null));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    /** Writes a JPEG copy into the compress folder; a small file, or one that cannot be read, keeps its own path. */
    private String compress(File image) {
        if (image.length() <= config.minimumCompressSize * 1024L || config.compressSavePath == null) {
            return image.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            return image.getPath();
        }
        File copy = new File(config.compressSavePath, "compress_" + image.getName().replaceFirst("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            return copy.getPath();
        } catch (IOException e) {
            return image.getPath();
        }
    }
}
