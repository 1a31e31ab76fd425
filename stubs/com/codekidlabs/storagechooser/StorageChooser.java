// Stand-in for storage-chooser (codekidX, JitPack only, not served): a folder picker dialog that starts
// at the skipOverview path, opens sub-folders (".." goes back up, never above that path) and reports
// the chosen path. There is no memory bar, free-space label, custom path or multi-select.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageChooser {
    public interface OnSelectListener {
        void onSelect(String path);
    }

    private final Builder config;
    private OnSelectListener listener;
    private final List<File> entries = new ArrayList<>();
    private File current;

    private StorageChooser(Builder config) {
        this.config = config;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        Activity activity = config.activity;
        ListView list = new ListView(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(config.title != null ? config.title : config.content.overviewHeading)
                .setView(list)
                .setNegativeButton(config.content.cancelLabel, null)
                .setPositiveButton(config.content.selectLabel, (d, w) -> select(current))
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) open(file, adapter);
            else {
                dialog.dismiss();
                select(file);
            }
        });
        open(config.root, adapter);
        dialog.show();
    }

    private void open(File dir, ArrayAdapter<String> adapter) {
        current = dir;
        entries.clear();
        adapter.clear();
        if (!dir.equals(config.root)) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory() || !"dir".equals(config.type)) {
                entries.add(child);
                adapter.add(child.getName());
            }
        }
    }

    private void select(File file) {
        if (listener != null) listener.onSelect(file.getAbsolutePath());
    }

    public static class Builder {
        private Activity activity;
        private File root;
        private String title, type = "dir";
        private Content content = new Content();

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager) {
            return this;
        }

        public Builder setMemoryBarHeight(float height) {
            return this;
        }

        public Builder skipOverview(boolean skip, String primaryPath) {
            root = new File(primaryPath);
            return this;
        }

        public Builder withMemoryBar(boolean show) {
            return this;
        }

        public Builder disableMultiSelect() {
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withContent(Content content) {
            this.content = content;
            return this;
        }

        public Builder hideFreeSpaceLabel(boolean hide) {
            return this;
        }

        public Builder allowCustomPath(boolean allow) {
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(this);
        }
    }
}
