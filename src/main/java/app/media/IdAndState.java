/*
 * Holds a string ID with an integer state and gives them value semantics: equals requires the ID
 * check to pass and the states to match, and hashCode adds the ID's hash times 31 to a value
 * derived from state.
 */
package app.media;

import g5.C_2;

import K5.h_2;

public final class IdAndState 
{	
	public String id;
	public int state;
	
	@Override
	public final boolean equals(Object other) 
	{
		if (this == other) {
			return true;
		}
		else
		{	
		if (!(other instanceof IdAndState)) 
		{
			return false;
		}
		else
		{		
		IdAndState that = (IdAndState)other;
		if (h_2.a(id,that.id))
		{

			if (state == that.state)
			{
				return true;
			}
			else
			{
			  return false;
			}
		}
		else
		{
			return false;
		}
		}
		}
	}

	@Override
	public final int hashCode() 
	{
		// A null ID hashes as zero, since equals accepts a null ID.
		return ((id == null ? 0 : id.hashCode())*31) + enums.EnumOrdinals.ordinal(state);
	}

	@Override
	public final String toString() 
	{
		return "IdAndState(id="+id+", state="+C_2.w(state)+")";
	}
	
	
}
