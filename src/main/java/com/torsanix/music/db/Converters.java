/*
 * Turns a stored long back into a LocalDateTime by passing it unchanged to
 * ChannelUtils.INSTANCE.fromEpochMillis.
 */
package com.torsanix.music.db;

import java.time.LocalDateTime;

import app.flow.ChannelUtils;

/**
 * Dates are stored as epoch milliseconds (UTC), read back with the same conversion that ChannelUtils writes.
 */
public final class Converters {
    public LocalDateTime toLocalDateTime(long value) {
        return ChannelUtils.INSTANCE.fromEpochMillis(value);
    }
}
