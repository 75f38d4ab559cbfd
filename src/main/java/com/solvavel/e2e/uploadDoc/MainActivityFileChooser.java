package com.solvavel.e2e.uploadDoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.insurance.InsuranceLevelOne;
import com.solvavel.e2e.insurance.InsuranceLevelTwo;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the folders and files of external storage. A tapped folder is opened, a tapped file is
 * queued in UploadDoc_Helper.FILES, and the screen that opened the chooser is started again to
 * take it in. The insurance screen hands its pojos in, and they go back to it together with
 * FILE_CHOOSER = "files"; any other caller is the common upload screen.
 */
public class MainActivityFileChooser extends Activity {
	private ListView fileListView;
	private CustomTextView toolbarText, currentPathText;
	private ImageView back;
	private File rootDirectory;
	private File currentDirectory;
	private List<File> entries = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_chooser);
		fileListView = (ListView) findViewById(R.id.fileListView);
		fileListView.setEmptyView(findViewById(R.id.emptyFolderText));
		currentPathText = (CustomTextView) findViewById(R.id.currentPathText);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Select File");
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File selected = entries.get(position);
				if (selected.isDirectory()) {
					showDirectory(selected);
				} else {
					addFileToTheList(selected);
				}
			}
		});
		rootDirectory = Environment.getExternalStorageDirectory();
		showDirectory(rootDirectory);
	}

	/**
	 * Folders come first, then files, each sorted by name ignoring case. A folder that cannot be
	 * read shows as empty.
	 */
	private void showDirectory(File directory) {
		currentDirectory = directory;
		entries = new ArrayList<File>();
		File[] files = directory.listFiles();
		if (files != null) {
			for (File file : files) {
				entries.add(file);
			}
		}
		Collections.sort(entries, new Comparator<File>() {
			@Override
			public int compare(File first, File second) {
				if (first.isDirectory() != second.isDirectory()) {
					return first.isDirectory() ? -1 : 1;
				}
				return first.getName().compareToIgnoreCase(second.getName());
			}
		});
		List<String> names = new ArrayList<String>();
		for (File file : entries) {
			names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
		}
		fileListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		currentPathText.setText(directory.getAbsolutePath());
	}

	private void addFileToTheList(File file) {
		FilePojo filePojo = new FilePojo();
		filePojo.setFilePath(file.getAbsolutePath());
		UploadDoc_Helper.FILES.add(filePojo);
		backToCallingActivity(true);
	}

	/**
	 * The insurance screen finished itself before opening the chooser, so it is started again with
	 * the pojos it handed in. The common upload screen is brought back as a fresh instance, whose
	 * onCreate turns FILES into documents; the cleared top removes the instance that opened the
	 * chooser.
	 */
	private void backToCallingActivity(boolean filePicked) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && (bundle.containsKey(InsuranceLevelOne.PART_ONE_KEY)
				|| bundle.containsKey(InsuranceLevelTwo.PART_TWO_KEY))) {
			Intent insuranceIntent = new Intent(this, InsuranceLevelTwo.class);
			insuranceIntent.putExtras(bundle);
			if (filePicked) {
				insuranceIntent.putExtra("FILE_CHOOSER", "files");
			}
			startActivity(insuranceIntent);
		} else if (filePicked) {
			Intent uploadIntent = new Intent(this, CommonUploadDocActivity.class);
			uploadIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(uploadIntent);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back climbs one folder at a time; at the storage root it leaves without a file.
		if (currentDirectory != null && !currentDirectory.equals(rootDirectory)
				&& currentDirectory.getParentFile() != null) {
			showDirectory(currentDirectory.getParentFile());
		} else {
			backToCallingActivity(false);
		}
	}
}
