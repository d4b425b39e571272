/*
 * A message with two repeated lists (items and entries), a spanX int with a presence bit, and two
 * boolean flags. Both lists start as a shared empty list. The static setters swap an unmodifiable
 * list for a mutable copy before writing, so the shared list is not written to. dynamicMethod
 * answers numbered requests with the default instance, a new instance, a builder or field
 * metadata.
 */
package app.launcher;

import java.util.List;

public final class DataMessage extends ProtoMessageBase implements ProtoMessageOrBuilder
{
	private static final DataMessage DEFAULT_INSTANCE;
	private int spanX;
	private ProtoList itemList;
	private ProtoList entryList;
	private int bitField0;
	private boolean deletable;
	private boolean persistable;

	public DataMessage()
	{
		// Both fields share the empty list until a setter first writes to one of them.
		itemList = entryList = ProtoArrayList.EMPTY_LIST;
	}

	public static DataMessage getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static void setItem(DataMessage shape, int position, ItemMessage value)
	{
		ProtoList listItem;
		// Copy on write: the first set on an unmodifiable list replaces it with a mutable copy,
		// and later sets reuse that copy.
		if(!(listItem = shape.itemList).isModifiable())
		{
			shape.itemList = mutableCopy(listItem);
		}
		shape.itemList.set(position, value);
	}

	public static void setEntry(DataMessage shape, int position, EntryMessage value)
	{
		ProtoList listEntry;
		if(!(listEntry = shape.entryList).isModifiable())
		{
			shape.entryList = mutableCopy(listEntry);
		}
		shape.entryList.set(position, value);
	}

	public final int getItemCount()
	{
		return itemList.size();
	}

	public final ItemMessage getItem(int position)
	{
		return (ItemMessage) itemList.get(position);
	}

	public final int getSpanX()
	{
		return spanX;
	}

	public final boolean hasSpanX()
	{
		// Bit 0 of bitField0 records whether spanX was set. When it is clear, getSpanX still
		// returns the int default, 0.
		return (bitField0 & 1) != 0;
	}

	public final int getEntryCount()
	{
		return entryList.size();
	}

	public final EntryMessage getEntry(int position)
	{
		return (EntryMessage) entryList.get(position);
	}

	public final List getEntryList()
	{
		return entryList;
	}

	public final ProtoList getItemList()
	{
		return itemList;
	}

	@Override
	public final Object dynamicMethod(int method)
	{
		// Dispatch is on method minus one. For example, method 1 gives the byte 1, method 6 gives
		// the default instance, and any unlisted code gives null.
		switch(method - 1)
		{
			default:
				return null;

			case 0:
				return (byte) 1;

			case 5:
				return DEFAULT_INSTANCE;

			case 2:
				Object[] fieldInfo = new Object[]
						{
								"",
								"",
								"",
								ItemMessage.class,
								"",
								EntryMessage.class,
								"",
								""
						};
				return new ProtoInfo(DEFAULT_INSTANCE, "", fieldInfo);

			case 3:
				return new DataMessage();

			case 4:
				return new DataMessageBuilder(0);
		}
	}

	static
	{
		// Creates the shared default instance once, when the class loads, and registers it under
		// this class.
		registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE = new DataMessage());
	}
}
