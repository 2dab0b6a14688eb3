package com.zenviTra;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * PDFLauncher - Copies a pdf from the assets into the application cache directory.
 */
public class PDFLauncher {

	/**
	 * Copies bundled PDFs into the cache directory so they can be opened as a File.
	 */
	private AssetManager assetManager = null;

	private Context context;

	private String[] assetsFiles;

	public PDFLauncher(Context aContext) {
		this.context = aContext;
		assetManager = context.getResources().getAssets();
		// The PDF list is read once, at construction.
		getAssetsFiles();
	}

	/**
	 * Copy the required pdf file from the assets folder into the cache directory.
	 * @param aPdfFileName
	 */
	public File launchPdf(String aPdfFileName) {
		
		// The cache file that will be created in the cache directory of the application. 
		File cacheFile = null;
		
		// Reading from the asset folder
		AssetManager assetManager = this.assetManager;
		InputStream in = null;
		
		// Writing the PDF file to the cache directory
		FileOutputStream out = null;
		
		try {
			// Every call writes to the same "temp_pdf" file, so each copy overwrites the previous
			// one.
			cacheFile = new File(context.getCacheDir(), "temp_pdf");
			in = assetManager.open(assetsFiles[getFileIndex(aPdfFileName)]);
			out = new FileOutputStream(cacheFile);
		
			byte buf[] = new byte[1024];
			int len; 
		  
			// Copies in 1024-byte chunks until read returns no more bytes.
			while((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
		   	}
		} catch(Exception e) {
		  e.printStackTrace();
		  cacheFile = null;
		} finally { 
		    // Closing the stream
		    try {
		    	if(out != null) {
		    		out.close();
		    	} 
		    	if(in != null) {
		    		in.close(); 
		    	} 
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
		}
		// null when opening or copying failed.
		return cacheFile;
	}
	
	/**
	 * Listing out all the pdf in the assets folder.
	 */
	private void getAssetsFiles() {
		
		ArrayList<String> files = new ArrayList<String>();
		
		try {
			String[] fileName = assetManager.list("");
			
			for (int i = 0; i < fileName.length; i++) {
				// Only top-level assets ending in lowercase ".pdf" are listed.
				if (fileName[i].endsWith(".pdf")) {
					files.add(fileName[i]);
				}
			}
			
			assetsFiles = new String[files.size()];
			files.toArray(assetsFiles);
			files.clear();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Return the file index to open the pdf
	 * @param aFileName
	 * @return
	 */
	private int getFileIndex(String aFileName) {
		
		for (int i = 0; i < assetsFiles.length; i++) {
			// Names match case-insensitively. A name with no match gives -1, which launchPdf
			// cannot open.
			if (aFileName.equalsIgnoreCase(assetsFiles[i])) {
				return i;
			}
		}
		
		return -1;
	}
	
}
