package com.torsanix.music.db;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Dates are stored as epoch milliseconds (UTC).
 */
public final class Converters {
    public LocalDateTime toLocalDateTime(long value) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC);
    }
}
