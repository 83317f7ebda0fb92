/*
 * Packs several unrelated helpers into one class whose two fields change meaning with use. value
 * serves as a flag mask, a byte count, a mode, a size, a codec list kind or a sheet state. target
 * holds a list, a byte buffer, an array, a context, a service or a behavior, which each method
 * casts to what it expects. Each constructor prepares target for one group of methods, so a method
 * called on an instance built for another use fails with ClassCastException. The uses are
 * transport stream descriptor parsing and reader selection, variable-length integer reading, codec
 * adapter choice, media button intents, bucket counting, codec enumeration, a growable long list
 * and a sheet state click.
 */
package app.bottomsheet;

import app.media.ApiRequest;
import app.media.MultiHolder;

import H1.Ac3Reader;
import H1.AudioReader;
import H1.ClosedCaptionReader;
import H1.DvbSubReader;
import H1.ElementaryReader;
import H1.H265Reader;
import H1.Id3Reader;
import H1.MetadataReader;
import H1.Mp4Reader;
import H1.PassthroughReader;
import H1.PayloadReader;
import H1.SampleReaderBinding;
import H1.SectionReader;
import H1.SpliceReader;

import app.media.control.PlaybackService;
import app.media.control.SessionCallerInfo;
import app.media.control.RequestInfo;

import codec.CodecAdapter;
import codec.CodecFactory;
import codec.CodecRequest;
import P0.CodecSupport;
import codec.CodecThreads;

import Q.ViewClickListener;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.support.v4.media.session.v_2;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import b1.ByteSource;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


import embedding.ParserUtils;

import integrity.helper.TrackInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import v0.FormatBuilder;
import media.MimeTypes;
import v0.Format;

import y0.Assertions;
import y0.NetworkTypeReporter;
import y0.ParsableByteArray;
import y0.Util;

public final class MediaHelper implements ViewClickListener, CodecFactory, CodecSupport {
	public int value;
	public Object target;

	public MediaHelper(int value, Object target) {
		this.value = value;
		this.target = target;
	}

	@Override
	public boolean supportsFeature(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureSupported(name);
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	/**
	 * Walks the descriptor loop in info.data as tag-length-value entries. Each tag 134 entry
	 * replaces the result with one caption format per listed service, so a later 134 entry
	 * overrides an earlier one. With flag 32 set, or with no tag 134 entry, target is returned
	 * unchanged.
	 */
	public List parseCea608Descriptors(NetworkTypeReporter info) {
		if (hasFlag(32)) {
			return (List) target;
		}
		ParsableByteArray data = new ParsableByteArray((byte[]) info.data);
		List formats = (List) target;
		while (data.bytesLeft() > 0) {
			int descriptorTag = data.readUnsignedByte();
			int descriptorLength = data.readUnsignedByte();
			// The descriptor's end is taken before its body is read, so setPosition below skips
			// any bytes the body did not consume.
			int nextPosition = data.position + descriptorLength;
			if (descriptorTag == 134) {
				ArrayList captionFormats = new ArrayList();
				// The low five bits give the service count, so there are at most 31 services.
				int serviceCount = data.readUnsignedByte() & 31;
				for (int i = 0; i < serviceCount; i++) {
					String language = data.readString(3, g4.d_2.c);
					int serviceFlags = data.readUnsignedByte();
					// A set high bit selects the 708 type with its channel in the low six bits;
					// otherwise the format is 608 on channel 1.
					boolean isDigital = (serviceFlags & 128) != 0;
					int accessibilityChannel = isDigital ? serviceFlags & 63 : 1;
					String mimeType = "application/cea-708";
					if (!isDigital) {
						mimeType = "application/cea-608";
					}
					byte captionFlags = (byte) data.readUnsignedByte();
					// Skips one further byte of each service entry.
					data.skipBytes(1);
					List initializationData = null;
					if (isDigital) {
						// Only 708 formats get initialization data: a single byte, 1 when bit 0x40
						// of the flags byte is set and 0 otherwise.
						initializationData = Collections.singletonList((captionFlags & 64) != 0 ? new byte[]{1} : new byte[]{0});
					}
					FormatBuilder formatBuilder = new FormatBuilder();
					String normalizeMimeType = MimeTypes.normalize(mimeType);
					formatBuilder.l = normalizeMimeType;
					formatBuilder.d = language;
					formatBuilder.E = accessibilityChannel;
					formatBuilder.o = initializationData;
					captionFormats.add(new Format(formatBuilder));
				}
				formats = captionFormats;
			}
			data.setPosition(nextPosition);
		}
		return formats;
	}

	public boolean hasFlag(int i) {
		return (i & this.value) != 0;
	}

	/**
	 * Reads an integer whose first byte's leading zero bits count the bytes that follow. The first
	 * set bit is a length marker and is cleared, then the following bytes are appended big-endian.
	 * For example, first byte 0x41 has one leading zero, so one byte follows; with 0x02 the result
	 * is (0x01 << 8) + 2 = 258. A zero first byte returns Long.MIN_VALUE. Otherwise value grows by
	 * the number of bytes read.
	 */
	public long readVarLong(ByteSource byteSource) {
		ParsableByteArray parsableByteArray = (ParsableByteArray) this.target;
		int index = 0;
        byte[] buffer = parsableByteArray.data;
        byteSource.readFully(buffer, 0, 1, false);
        int firstByte = parsableByteArray.data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int result = firstByte & (~mask);
        byteSource.readFully(parsableByteArray.data, 1, extraBytes, false);
        while (index < extraBytes) {
            result = (result << 8) + (parsableByteArray.data[index + 1] & 255);
            index++;
        }
        this.value += extraBytes + 1;
        return result;
	}

	/**
	 * value 1 forces the asynchronous adapter. value 0 picks it on API 31 and up, or on API 28 to
	 * 30 when the context reports a TV screen system feature. Any other value gets the default
	 * adapter. When Util.a is below M (23), the default is always used.
	 */
	@Override
	public CodecAdapter createAdapter(CodecRequest codecRequest) throws IOException {
		int sdkInt = Util.a;
		if (sdkInt >= Build.VERSION_CODES.M) {
			int mode = this.value;
			boolean asynchronous = mode == 1;
			if (mode == 0) {
				if (sdkInt >= Build.VERSION_CODES.S) {
					asynchronous = true;
				} else {
					Context context = (Context) this.target;
					asynchronous = context != null && sdkInt >= Build.VERSION_CODES.P && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
				}
			}
			if (asynchronous) {
				int trackType = MimeTypes.getTrackType(codecRequest.format.m);
				Assertions.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.trackTypeName(trackType));
				// Two thread holders are made for the track type, told apart by 0 and 1, and
				// handed to the request as primary and secondary.
				CodecThreads codecThreads = new CodecThreads(trackType, 0);
				CodecThreads codecThreads2 = new CodecThreads(trackType, 1);
				ApiRequest r = new ApiRequest();
				r.primary = codecThreads;
				r.secondary = codecThreads2;
				return r.createCodec(codecRequest);
			}
		}
		return new X3.SourceKey().createDefaultAdapter(codecRequest);
	}

	/**
	 * Maps the action code to a media key: 8 or 9 to next, 6 or 7 to previous, 3 to stop, 12 to
	 * fast forward, 11 to rewind, 1 to play/pause, and anything else to KEYCODE_UNKNOWN.
	 */
	public PendingIntent buildMediaButtonIntent(RequestInfo requestInfo, long action) {
		int keyCode;
		if (action == 8 || action == 9) {
			keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
		} else if (action == 6 || action == 7) {
			keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
		} else if (action == 3) {
			keyCode = KeyEvent.KEYCODE_MEDIA_STOP;
		} else if (action == 12) {
			keyCode = KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
		} else if (action == 11) {
			keyCode = KeyEvent.KEYCODE_MEDIA_REWIND;
		} else if (action != 1) {
			keyCode = KeyEvent.KEYCODE_UNKNOWN;
		} else {
			keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
		}
		Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
		SessionCallerInfo callerInfo = (SessionCallerInfo) requestInfo;
		intent.setData(callerInfo.sessionInfo.uri);
		// Points the intent at the service's own class, with the session URI as data.
		intent.setComponent(new ComponentName((PlaybackService) target, ((PlaybackService) target).getClass()));
		intent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// On API 26 and up, a play/pause press while the player's h() is false goes through the
		// foreground helper instead of a plain service intent.
		if (Util.a >= Build.VERSION_CODES.O && action == 1 && !((E0.J_2) requestInfo.getPlayer()).h()) {
			return E0.ForegroundServiceHelper.onForeground((PlaybackService) target, keyCode, intent);
		}
		// The key code doubles as the request code, so each mapped key gets its own PendingIntent.
		// FLAG_IMMUTABLE is set from API 23.
		return PendingIntent.getService((PlaybackService) target, keyCode, intent, Util.a >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
	}

	@Override
	public boolean requiresFeature(String name, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureRequired(name);
	}

	/**
	 * Accepts positions 1 to value and groups them into buckets of 20. It bumps that bucket's
	 * counter in target and returns the bucket with its new count. For example, position 45 maps
	 * to bucket (45-1)/20 = 2, and a first call returns (2, 1).
	 */
	public Pair nextIndex(int i) {
		if (i < 1 || i > this.value) {
			throw new IllegalArgumentException(ParserUtils.concat("Invalid position: ", i));
		}
		int bucket = (i - 1) / 20;
		int[] counts = (int[]) target;
		int count = counts[bucket] + 1;
		counts[bucket] = count;
		return Pair.create(Integer.valueOf(bucket), Integer.valueOf(count));
	}

	@Override
	public boolean onViewClick(View view) {
		((BottomSheetBehavior) target).setState(this.value);
		return true;
	}

	@Override
	public int getCodecCount() {
		// Fetches the codec list on first use, with value as the MediaCodecList kind, and keeps it
		// in target for both codec methods.
		if (target == null) {
			target = new MediaCodecList(this.value).getCodecInfos();
		}
		return ((MediaCodecInfo[]) target).length;
	}

	@Override
	public MediaCodecInfo getCodecInfo(int i) {
		if (target == null) {
			target = new MediaCodecList(this.value).getCodecInfos();
		}
		return ((MediaCodecInfo[]) target)[i];
	}

	public MediaHelper(f3.ApiEntry entry, int value) {
		// Rejects a null entry before storing it.
		j3.Preconditions.checkNotNull(entry);
		this.target = entry;
		this.value = value;
	}

	public MediaHelper(Context context) {
		// value 0 selects the automatic mode in createAdapter, and the context is used for its
		// feature check.
		this.value = 0;
		this.target = context;
	}

	/**
	 * Maps a stream type code to a payload reader through nested checks. Types 2 and 128 give
	 * SpliceReader, 3 and 4 Id3Reader, 21 a ClosedCaptionReader without a list, and 89 one with
	 * info's list. 27 gives AudioReader unless flag 4 is set, 36 Mp4Reader, 45 PassthroughReader,
	 * 172 SectionReader with 1, and 257 the ait binding. 138 gives DvbSubReader with 4096, and 139
	 * with 5408. The remaining codes go to the labeled switch below.
	 */
	public PayloadReader createPayloadReader(int i, NetworkTypeReporter info) {
		outer:
		if (i != 2) {
			String language = (String) info.language;
			if (i != 3 && i != 4) {
				if (i != 21) {
					if (i != 27) {
						if (i != 36) {
							if (i != 45) {
								if (i != 89) {
									if (i != 172) {
										if (i != 257) {
											if (i != 138) {
												if (i == 139) {
													return new ElementaryReader(new DvbSubReader(language, info.getPid(), 5408));
												}
												// 15 gives Ac3Reader and 17 H265Reader, each unless
												// flag 2 is set. 16 gives MetadataReader. 134 gives
												// the section binding unless flag 16 is set. 129 and
												// 135 give SectionReader with 0. 130 needs flag 64,
												// and like 136 it gives DvbSubReader with 4096. Any
												// other code returns null.
												inner:
												switch (i) {
													case 15:
														if (hasFlag(2)) {
															return null;
														}
														return new ElementaryReader(new Ac3Reader(info.getPid(), language, false));
													case 16:
														return new ElementaryReader(new MetadataReader(new TrackInfo(parseCea608Descriptors(info))));
													case 17:
														if (hasFlag(2)) {
															return null;
														}
														return new ElementaryReader(new H265Reader(language, info.getPid()));
													default:
														switch (i) {
															case 128:
																// Leaves the outer if, so 128 gets the same
																// SpliceReader as type 2.
																break outer;
															case 129:
																break;
															case 130:
																if (!hasFlag(64)) {
																	return null;
																}
																// Leaves the labeled switch and lands on the
																// DvbSubReader return below it.
																break inner;
															default:
																switch (i) {
																	case 134:
																		if (hasFlag(16)) {
																			return null;
																		}
																		return new SampleReaderBinding(new v_2("application/x-scte35"));
																	case 135:
																		// Breaks out to the line after this switch, which
																		// breaks again to the SectionReader return.
																		break;
																	case 136:
																		break inner;
																	default:
																		return null;
																}
																break;
														}
														return new ElementaryReader(new SectionReader(language, info.getPid(), 0));
												}
											}
											return new ElementaryReader(new DvbSubReader(language, info.getPid(), 4096));
										}
										return new SampleReaderBinding(new v_2("application/vnd.dvb.ait"));
									}
									return new ElementaryReader(new SectionReader(language, info.getPid(), 1));
								}
								return new ElementaryReader(new ClosedCaptionReader((List) info.closedCaptions));
							}
							return new ElementaryReader(new PassthroughReader());
						}
						return new ElementaryReader(new Mp4Reader(new MultiHolder(parseCea608Descriptors(info))));
					}
					if (hasFlag(4)) {
						return null;
					}
					return new ElementaryReader(new AudioReader(new MultiHolder(parseCea608Descriptors(info)), hasFlag(1), hasFlag(8)));
				}
				return new ElementaryReader(new ClosedCaptionReader());
			}
			return new ElementaryReader(new Id3Reader(language, info.getPid()));
		}
		return new ElementaryReader(new SpliceReader(new TrackInfo(parseCea608Descriptors(info))));
	}

	public long get(int i) {
		// Checks the index against value, the logical size, not the array length.
		if (i < 0 || i >= this.value) {
			throw new IndexOutOfBoundsException(ParserUtils.concatBuilder("Invalid index ", ", size is ", i).append(this.value).toString());
		}
		return ((long[]) target)[i];
	}

	/**
	 * Doubles the array when it is full, so appends are amortized constant time. For example, the
	 * 33rd element grows the initial 32 slots to 64.
	 */
	public void add(long element) {
		int size = this.value;
		long[] values = (long[]) this.target;
		if (size == values.length) {
			this.target = Arrays.copyOf(values, size * 2);
		}
		long[] grown = (long[]) this.target;
		int index = this.value;
		this.value = index + 1;
		grown[index] = element;
	}

	public MediaHelper(int kind, boolean flag) {
		// Kind 10 prepares the long list with 32 slots. Any other kind prepares an 8-byte buffer
		// for readVarLong, which fits a first byte plus up to seven more. value starts at 0 either
		// way.
		if (kind == 10) {
			this.target = new long[32];
		} else {
			this.target = new ParsableByteArray(8);
		}
	}

	public MediaHelper(Object target, int value) {
		this.target = target;
		this.value = value;
	}

	public MediaHelper() {
	}
}
