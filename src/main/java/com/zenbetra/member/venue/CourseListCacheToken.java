package com.zenbetra.member.venue;

import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * 课程列表缓存信息
 */
class CourseListCacheToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<Course>>> {
}
