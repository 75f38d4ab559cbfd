/*
 * Supplies grid tiles for a list of documents, where a long press toggles a tile's selection.
 * Toggling dims or restores the tile, adds it to or removes it from the static selectedDocuments
 * list and shows or hides the shared delete button. Tapping a tile's delete icon only fires the
 * callback. updateToDelete then removes documents and resets the selection state. The per-position
 * checked array and the static fields must stay in step, which is why each change ends in
 * notifyDataSetChanged.
 */
package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.DeleteDocumentCallBack;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	private Context context;
	private List<DocumentPojo> documents;

	/**
	 * Static, so it is shared by every adapter instance and persists until updateToDelete clears
	 * it.
	 */
	public static List<DocumentPojo> selectedDocuments = new ArrayList<DocumentPojo>(0);
	public static boolean flagSelectedDoc = false;
	private Button deleteButton;
	private ImageView imgDelte;
	/**
	 * Holds one entry per position, sized from the list here and rebuilt in updateToDelete.
	 */
	private boolean[] checked;
	private DeleteDocumentCallBack callBack;
	// Constructor
	public ImageAdapter(Context c, List<DocumentPojo> imageDocumentsList,Button deleteBtn,DeleteDocumentCallBack callback) {
		context = c;
		documents = imageDocumentsList;
		deleteButton=deleteBtn;
		checked = new boolean[documents.size()];
		callBack=callback;

	}

	public int getCount() {
		return documents.size();
	}

	public Object getItem(int position) {
		return documents.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a fresh row on every call rather than reusing convertView, so each tile's listeners
	 * capture their own position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = new View(context);
		gridView = inflater.inflate(R.layout.grid_row, null);
		final LinearLayout parentLayout=(LinearLayout) gridView.findViewById(R.id.parentLayoutGridLayout);
		// Restores the dimming from checked, so a redraw after notifyDataSetChanged keeps the
		// selection visible.
		parentLayout.setAlpha(checked[position] ? 0.5f : 1f);
		parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(documents.get(position).isDelDoc()){
					documents.get(position).setDelDoc(false);
				}else{
					documents.get(position).setDelDoc(true);
				}
				// The branch follows this tile's own checked state. flagSelectedDoc records whether
				// any tile is selected.
				if(!checked[position]){
					flagSelectedDoc=true;
					deleteButton.setAlpha(1f);
					parentLayout.setAlpha(0.5f);
					checked[position]=true;
					selectedDocuments.add(documents.get(position));
						
					}else{
						flagSelectedDoc=false;
						deleteButton.setAlpha(0f);	
						parentLayout.setAlpha(1f);
						checked[position]=false;
						selectedDocuments.remove(documents.get(position));
						// Recomputed from the list, so other selected tiles keep the button shown;
						// with two selected, clearing one leaves size 1, so the flag stays true
						// and the alpha stays 1.
						flagSelectedDoc=!selectedDocuments.isEmpty();
						deleteButton.setAlpha(flagSelectedDoc ? 1f : 0f);
					}
				// Redraws every tile, so the delete icon follows the new delDoc value.
				notifyDataSetChanged();
				// Returning false leaves the event unconsumed, so the empty click listener may
				// also run.
				return false;
			}
		});
		
		parentLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.image_document);
		imgDelte = (ImageView) gridView.findViewById(R.id.imgDelete);
		// Without a bitmap, the image view keeps whatever the layout gives it.
		if(documents.get(position).getDocImage()!=null){
		imageView.setImageBitmap(documents.get(position).getDocImage());		
		}		
		TextView docName = (TextView) gridView
				.findViewById(R.id.doc_name);
		// Drops the last four characters, e.g. "scan.pdf" gives "scan". Names under four
		// characters are shown whole.
		String fileName = documents.get(position).getFileName();
		docName.setText(fileName.length() >= 4 ? fileName.substring(0, fileName.length()-4) : fileName);
		TextView docDate = (TextView) gridView
				.findViewById(R.id.doc_date);
		docDate.setText(documents.get(position).getDateLastModified());
		
		if(documents.get(position).isDelDoc()){
			imgDelte.setVisibility(View.VISIBLE);
		}else{
			imgDelte.setVisibility(View.GONE);
		}
		
		imgDelte.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback receives no position or document.
				callBack.deleteDocument();
				
			}
		});
		
		return gridView;
	}

	// Removes the given documents and resets the selection state
	public void updateToDelete(List<DocumentPojo> doccSelected) {

		// Only non-empty input removes documents; both branches clear the selection and rebuild
		// checked at the new size, leaving every tile unselected.
		if(doccSelected!=null && doccSelected.size()>0 ){
			flagSelectedDoc=false;
			documents.removeAll(doccSelected);
			selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		}else{
			flagSelectedDoc=false;
			selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		}
		

		}
}
