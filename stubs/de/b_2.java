// Stands for Ktor's io.ktor.http.content.OutgoingContent; b_3 = OutgoingContent.NoContent, a() = getContentLength().
package de;

import io.ktor.http.content.OutgoingContent;

public final class b_2 {
    public abstract static class b_3 extends OutgoingContent.NoContent {
        public abstract Long a();

        @Override
        public Long getContentLength() {
            return a();
        }
    }
}
