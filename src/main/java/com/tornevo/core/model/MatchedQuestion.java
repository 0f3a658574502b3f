/*
 * Holds a matched question's id, subject, chapter and OCR text, and compares instances by value.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A question matched to an instant doubt.
 */
public class MatchedQuestion {
    private String questionId;
    private String subject;
    private String chapter;
    private String ocrText;

    public String getQuestionId() {
        return questionId;
    }

    public String getSubject() {
        return subject;
    }

    public String getChapter() {
        return chapter;
    }

    public String getOcrText() {
        return ocrText;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the exact class matches and all four fields match through
        // Objects.equals, with two nulls counting as equal; a subclass is never equal. For
        // example, the same questionId with different ocrText gives false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchedQuestion that = (MatchedQuestion) o;
        return Objects.equals(questionId, that.questionId)
                && Objects.equals(subject, that.subject)
                && Objects.equals(chapter, that.chapter)
                && Objects.equals(ocrText, that.ocrText);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal questions always share a hash
        // in sets and maps.
        return Objects.hash(questionId, subject, chapter, ocrText);
    }
}
