/*
 * Holds a chapter object inside an API response. getChapterContent hands back that chapter's
 * cpContent string as held, or an empty string when no chapter is present.
 */
package com.almevio.openapi.model;

import java.io.Serializable;

public class ChapterResponse extends ApiResponse {
    private static final long serialVersionUID = 2298544212596828666L;
    private ApiChapter chapter;

    public ApiChapter getChapter() {
        return chapter;
    }

    public String getChapterContent() {
        if (chapter != null) {
            return chapter.cpContent;
        }
        // A missing chapter gives an empty string; a present chapter whose cpContent is null still
        // returns null.
        return "";
    }

    public static class ApiChapter implements Serializable {
        private static final long serialVersionUID = -571466765400719284L;
        private String cpContent;

        public String getCpContent() {
            return cpContent;
        }
    }
}
