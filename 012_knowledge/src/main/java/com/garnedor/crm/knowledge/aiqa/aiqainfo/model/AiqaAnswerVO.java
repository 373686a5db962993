/*
 * Carries the result of a question lookup back to the caller. answerFlag tells which outcome
 * applies, and answer, promptMap and answerSource hold its content. It has only getters and
 * setters with no defaults, so any field left unset stays null.
 */
package com.garnedor.crm.knowledge.aiqa.aiqainfo.model;

import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecords;

import java.util.List;
import java.util.Map;

public class AiqaAnswerVO {


    String answer;

    /**
     * getAnswer sets this to "1" for a single exact match with answer filled, "2" when similar
     * questions are listed in promptMap, and "3" when nothing matched.
     */
    String answerFlag;

    WordParsePO[] wordParsePOS;

    String wordParseStr;

    QQuestionRecords questionRecord;

    String answerSource;

    /**
     * Maps a group label to question texts; getAnswer uses the single key 常见问题.
     */
    Map<String,List<String>> promptMap;


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerFlag() {
        return answerFlag;
    }

    public void setAnswerFlag(String answerFlag) {
        this.answerFlag = answerFlag;
    }

    public WordParsePO[] getWordParsePOS() {
        return wordParsePOS;
    }

    public void setWordParsePOS(WordParsePO[] wordParsePOS) {
        this.wordParsePOS = wordParsePOS;
    }

    public String getWordParseStr() {
        return wordParseStr;
    }

    public void setWordParseStr(String wordParseStr) {
        this.wordParseStr = wordParseStr;
    }

    public QQuestionRecords getQuestionRecord() {
        return questionRecord;
    }

    public void setQuestionRecord(QQuestionRecords questionRecord) {
        this.questionRecord = questionRecord;
    }

    public Map<String, List<String>> getPromptMap() {
        return promptMap;
    }

    public void setPromptMap(Map<String, List<String>> promptMap) {
        this.promptMap = promptMap;
    }

    public String getAnswerSource() {
        return answerSource;
    }

    public void setAnswerSource(String answerSource) {
        this.answerSource = answerSource;
    }
}
