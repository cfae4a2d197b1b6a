/*
 * Tells the content framework whether a text file is a Gloop SQL service, based on whether its
 * second line contains "customSql". A TRUE flag already cached in the description under
 * SQL_GLOOP_CONTENT_TYPE returns VALID at once. A new match stores that flag. The stream overload
 * rewinds the stream the superclass has read and hands it to the reader overload.
 */
package io.toro.coder.gloop.sql.core.contenttype;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.core.internal.content.TextContentDescriber;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescription;

@SuppressWarnings("restriction")
public class SqlGloopServiceContentDescriber extends TextContentDescriber {


	private static final QualifiedName SQL_GLOOP_CONTENT_TYPE = new QualifiedName("io.toro.coder.gloop.sql.core", "sqlGloopContentType");

	public SqlGloopServiceContentDescriber() {
		super();
	}

	@Override
	public int describe(Reader contents, IContentDescription description) throws IOException {
		super.describe(contents, description);
		if (description != null && description.getProperty(SQL_GLOOP_CONTENT_TYPE) != null) {
			if (description.getProperty(SQL_GLOOP_CONTENT_TYPE) == Boolean.TRUE) {
				return VALID;
			}
		}
		BufferedReader buffReader = new BufferedReader(contents);
		String line = buffReader.readLine();
		// A file with no lines, or with only one, is INVALID.
		if (line == null) {
			//empty file
			return INVALID;
		} 
		
		/*
		 * Assume the first line is the xml declaration. The second line is checked
		 * for the "customSql" marker of a Gloop SQL service.
		 */
		line = buffReader.readLine();
		if (line != null && line.contains("customSql")) {
			//store in the session that validated
			if (description != null)
				description.setProperty(SQL_GLOOP_CONTENT_TYPE, Boolean.TRUE);
					
			return VALID;
		} else {
			return INVALID;
		}
	}

	@Override
	public int describe(InputStream contents, IContentDescription description) throws IOException {
		super.describe(contents, description);
		// Rewinds the bytes the superclass has read. reset throws IOException if the stream cannot
		// rewind.
		contents.reset();
		return describe(new InputStreamReader(contents),description);
	}

}
