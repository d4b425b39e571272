/*
 * Reads ZIP local entries one after another from a plain stream. getNextEntry parses a header into
 * the header buffer, then read hands out at most that entry's size, counted down in
 * bytesRemaining. Calling getNextEntry again first drains what is left of the current entry. Once
 * the stream ends or the central directory is reached, every later call returns a placeholder
 * entry built from null, -1 and false values.
 */
package app.launcher;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {
	public final ZipHeaderBuffer headerBuffer = new ZipHeaderBuffer();
	public byte[] dataBuffer = new byte[4096];
	public long bytesRemaining;
	public boolean eofReached = false;
	public boolean centralDirectoryReached = false;

	public ZipEntryInputStream(InputStream in) {
		super(in);
	}

	public final ZipEntryInfo getNextEntry() throws IOException {
		boolean moreData;

		// Skip whatever is left of the current entry
		if (bytesRemaining > 0) do {
			moreData = read(dataBuffer, 0, dataBuffer.length) != -1;
		} while (moreData);

		ZipEntryInfo zipEntry;

		if (eofReached || centralDirectoryReached) {
			zipEntry = new ZipEntryInfo(null, -1L, -1, false, false, null);
		} else {
			// 30 bytes: fixed part of a local file header
			moreData = fillBuffer(30);

			if (!moreData) {
				eofReached = true;
				zipEntry = headerBuffer.readEntry();
			} else {
				zipEntry = headerBuffer.readEntry();

				if (zipEntry.centralDirectory) {
					centralDirectoryReached = true;
				} else {
					// A size of 0xFFFFFFFF, the largest 32-bit value, is rejected instead of read.
					if (zipEntry.size == 0xFFFFFFFFL) {
						throw new ZipFormatException("Files bigger than 4GiB are not supported.");
					}
					// Header bytes past the fixed 30, as counted by the header buffer after the
					// first parse.
					int extraLength = headerBuffer.length - 30;
					int currentCapacity = dataBuffer.length;

					if (extraLength > currentCapacity) {
						// Doubles the capacity until it fits; example: 4096 with 10000 extra bytes
						// goes to 8192, then 16384.
						do {
							currentCapacity += currentCapacity;
						} while (currentCapacity < extraLength);
						dataBuffer = Arrays.copyOf(dataBuffer, currentCapacity);
					}
					moreData = fillBuffer(extraLength);

					if (!moreData) {
						eofReached = true;
						zipEntry = headerBuffer.readEntry();
					} else {
						zipEntry = headerBuffer.readEntry();
						bytesRemaining = zipEntry.size;
					}
				}
			}
		}

		return zipEntry;
	}

	public final boolean fillBuffer(int length) throws IOException {
		// A -1 from the stream counts as 0 bytes; one more read is tried for any shortfall, and a
		// second short read returns false.
		int lengthRead = Math.max(0, super.read(dataBuffer, 0, length));
		int remainingLength = length - lengthRead;

		if (remainingLength != 0) {
			remainingLength = Math.max(0, super.read(dataBuffer, lengthRead, remainingLength));
			if (remainingLength != length - lengthRead) {
				headerBuffer.append(dataBuffer, 0, lengthRead);
				return false;
			}
		}

		headerBuffer.append(dataBuffer, 0, length);
		return true;
	}

	@Override
	public final int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		int bytesRead = -1;

		if (bytesRemaining > 0 && !eofReached) {
			// Never asks for more than the entry has left, so reads stop at the entry boundary; a
			// 0 or -1 result marks end of stream, and later calls return -1.
			bytesRead = super.read(buffer, offset, (int) Math.min(bytesRemaining, length));
			bytesRead = Math.max(0, bytesRead);
			bytesRemaining -= bytesRead;

			if (bytesRead == 0) {
				eofReached = true;
			}
		}
		return bytesRead;
	}
}
