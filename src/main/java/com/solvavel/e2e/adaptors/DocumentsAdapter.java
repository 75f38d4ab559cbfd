/*
 * Shows one button per DocumentPojo, labelled with its profile identification type name, and
 * forwards a tapped document to the activity hosting the list. The forwarding checks the adapter's
 * context against several upload and preview activity classes in order. The first match is called,
 * and a context of any other class makes the tap do nothing. UploadDocumentsE2EActivity receives
 * only the document, while the others also receive its name as a title.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew;
import com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class DocumentsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<DocumentPojo> data;
	/**
	 * Shared across all rows and overwritten by each tap, so it holds only the name of the most
	 * recently tapped document.
	 */
	private String title = "";

	public DocumentsAdapter(Context context, List<DocumentPojo> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public DocumentPojo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final DocumentPojo item = data.get(position);
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.documents_row, parent,
					false);
			holder.value = (Button) convertView.findViewById(R.id.buttonId);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves the label untouched, but the click listener below is still replaced
		// on every bind, so a recycled button always dispatches the entry of its current position.
		if (item != null) {
			System.out.println("Document Name : "
					+ item.getProfileIdentificationTypeName());
			holder.value.setText(item.getProfileIdentificationTypeName());

		}

		// Hand the selected document to whichever upload screen hosts this list
		holder.value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				System.out.println("Document Name : " + position);

				// title is read from the list at click time, while item is the entry captured when
				// the row was bound.
				title = data.get(position).getProfileIdentificationTypeName();
			
				// Each branch needs the adapter's context to be the activity itself; a context
				// that wraps an activity matches none of the checks and the tap is ignored.
				if (context instanceof UploadDocumentsE2EActivity) {
			
					((UploadDocumentsE2EActivity) context)
							.openDialogForFileSelection(item);
				} else if (context instanceof MyleadsUploadDocsActivity) {
					((MyleadsUploadDocsActivity) context)
							.openCommonUploadActivity(item, title);
				} 
								else if (context instanceof PreviewDocumentActivity) {
					((PreviewDocumentActivity) context)
							.openCommonUploadActivity(item, title);
				}
				 else if (context instanceof PreviewAndUploadDocsActivity) {
					 ((PreviewAndUploadDocsActivity) context)
							.openCommonUploadActivity(item, title);
								} else if(context instanceof PreviewDocumentActivityNew) {
									((PreviewDocumentActivityNew) context)
									.openCommonUploadActivity(item, title);
								} else if(context instanceof MyLeadsUploadDocsActivityNew) {
									((MyLeadsUploadDocsActivityNew) context)
									.openCommonUploadActivity(item, title);
 } else if(context instanceof MyQueuePreviewDocumentsActivity) {
 				((MyQueuePreviewDocumentsActivity) context)
 					.openCommonUploadActivity(item, title);
 }

			}
		});

		return convertView;
	}

	private class ViewHolder {

		Button value;

	}

}
