/*
 * Pairs a SubjectData with an ArrayList of StorySubject; the constructor and setters store the
 * references they are given, so the caller's list is shared rather than copied and may be null.
 */
package com.garrilia.story.bean;

import java.util.ArrayList;

public final class NewMainSetList {
    private SubjectData subjectListInfoVo;
    private ArrayList<StorySubject> subjectTemplateList;


    public NewMainSetList(SubjectData subjectListInfoVo, ArrayList<StorySubject> subjectTemplateList) {
        super();
        this.subjectListInfoVo = subjectListInfoVo;
        this.subjectTemplateList = subjectTemplateList;

    }

    public final SubjectData getSubjectListInfoVo() {
        return this.subjectListInfoVo;
    }

    public final void setSubjectListInfoVo(SubjectData subjectListInfoVo) {
        this.subjectListInfoVo = subjectListInfoVo;
    }

    public final ArrayList<StorySubject> getSubjectTemplateList() {
        return this.subjectTemplateList;
    }

    public final void setSubjectTemplateList(ArrayList<StorySubject> subjectTemplateList) {
        this.subjectTemplateList = subjectTemplateList;
    }
}
