package com.zenbetra.member.venue;

import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * 课程列表响应信息
 */
class CourseListResponseToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<Course>>> {
}
